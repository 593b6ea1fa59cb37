/*
 * Builds and enqueues a resolve request for one case, with the caller's auth token and client id,
 * and hands the reply to a ResolveCallback that reports back to the listener.
 */
package com.melrazo.benjohnson.tootootandroid.resolvecase

import android.content.Context

import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils

class CaseResolver {
    fun submitResolve(context: Context, caseId: String, categoryId: Long?, note: String,  listener: ResolutionRequestListener) {
        val line = MelrazoApiService.create()
        // categoryId must not be null here, or the assertion throws before any call is made.
        val cb = line.putResolveCase(NetworkingUtils.getAuthToken(context), NetworkingUtils.getClientId(context), caseId, ResolveCaseBody(categoryId!!.toInt(), note))
        cb.enqueue(ResolveCallback(listener))
    }
}
