/*
 * Retrofit callback for BooleanResponse calls whose outcome the caller does not need, as
 * updateTitle uses it. Neither a response nor a failure reaches anyone.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.mentorCaseScreen

import com.melrazo.benjohnson.tootootandroid.api.BooleanResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoOpCallback : Callback<BooleanResponse?> {

    override fun onResponse(call: Call<BooleanResponse?>?, response: Response<BooleanResponse?>?) {
        // Result is intentionally ignored.
    }

    override fun onFailure(call: Call<BooleanResponse?>?, e: Throwable?) {
        // Failure is intentionally ignored.
    }
}
