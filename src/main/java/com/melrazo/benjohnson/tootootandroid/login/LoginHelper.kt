/*
 * Logs a user in against the API, stores the returned credentials, and reports back through a
 * SurveyRequestListener. login posts a form map with the tenant, the credentials and device
 * details. On an OK response with no user type, it saves the header credentials and passes on the
 * reset-password flag. With a user type, it first fetches the account details with the new token
 * and then decides which credentials become admin and which become client. Each failure path ends
 * in onRequestFailed with a message.
 */
package com.melrazo.benjohnson.tootootandroid.login

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Build
import android.util.Log

import com.melrazo.benjohnson.tootootandroid.MelrazoApplication
import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.api.UserAuthenticationResponse
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import com.melrazo.educationtwo.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginHelper {

    fun login(username: String, password: String, tenant: Long, viewModel: SurveyRequestListener,
              context: Context, userType: String?) {

        // Both device fields start empty, so a failure in either lookup still leaves strings to
        // send.
        var deviceDescription = ""
        var manufacturer = ""
        try {
            val myDevice = BluetoothAdapter.getDefaultAdapter()
            deviceDescription = myDevice.getName()
            try {
                // Codename of the running Android version, taken from the VERSION_CODES field order
                val fields = Build.VERSION_CODES::class.java.fields
                val codeName = fields[Build.VERSION.SDK_INT + 1].name
                manufacturer = codeName
            } catch (e: Exception) {
                // An index beyond the field list is caught here and leaves the codename empty.
                e.printStackTrace()
            }

        } catch (e: Exception) {
            // No usable Bluetooth adapter: the device description stays empty
            deviceDescription = ""
            // The version lookup runs only after the adapter name is read, so this path also
            // leaves the codename empty.
            e.printStackTrace()
        }

        val params = HashMap<String, String>()
        params["tenant"] = tenant.toString()
        params["login"] = username
        params["password"] = password
        params["device_model"] = Build.MANUFACTURER + Build.MODEL
        params["device_description"] = deviceDescription
        // The value reads as codename, a dash and the API level; with no codename found on API 30
        // it is " - 30".
        params["os_version"] = manufacturer + " - " + Build.VERSION.SDK_INT.toString()

        val request = MelrazoApiService.create().postLogin(params)

        request.enqueue(object: Callback<UserAuthenticationResponse> {

            override fun onResponse(call: Call<UserAuthenticationResponse>, response: Response<UserAuthenticationResponse>?) {
                response?.let {
                    val statusCode = it.code()
                    if (statusCode == NetworkingUtils.Companion.NetworkStatusCodes.OK.code) {
                        userType?.let {
                            // Both headers are required on this path, and a missing one throws
                            // before the details request is made.
                            val authToken = response.headers().get("X-Auth-Token")!!
                            val clientId = response.headers().get("X-Auth-ClientId")!!
                            fetchUserDetails(it, authToken, clientId, viewModel, context)
                        }?: run {
                            saveClientCredentials(response.headers().get("X-Auth-ClientId"), response.headers().get("X-Auth-Token"), context)
                            viewModel.onRequestSuccessful(response.body()!!.reset_password)
                        }
                    } else {
                        var message = ""
                        // A 401 gets the localized incorrect-details string; any other status
                        // passes on the HTTP reason phrase.
                        message = if (statusCode == NetworkingUtils.Companion.NetworkStatusCodes.UNAUTHORIZED.code) {
                            context.getString(R.string.login_details_incorrect)
                        } else {
                            response.message()
                        }
                        viewModel.onRequestFailed(message)
                    }
                }

            }

            override fun onFailure(call: Call<UserAuthenticationResponse>, throwable: Throwable?) {
                val message = throwable!!.localizedMessage
                viewModel.onRequestFailed(message)
                Log.e("Request failed", throwable.toString())
            }
        })
    }

    /**
     * Uses the new token and client id to read the account's permission and then chooses where to
     * store them. closeFragment runs after every successful details response, whichever branch was
     * taken.
     */
    private fun fetchUserDetails (userType: String, authToken: String, clientId: String, viewModel: SurveyRequestListener, context: Context) {
        MelrazoApiService.create().getDetails(authToken, clientId).enqueue(object : Callback<CheckDetailsResponse> {

            override fun onResponse(call: Call<CheckDetailsResponse>, response: Response<CheckDetailsResponse>?) {
                if (response!!.isSuccessful) {

                    when {
                        // The branches are checked in order. A "user" permission, or one equal to
                        // the requested type, stores nothing. Otherwise a "mentor" request saves
                        // the new pair as admin credentials. Any other type first copies the
                        // credentials NetworkingUtils currently returns into the admin slot and
                        // then replaces the client credentials with the new pair.
                        response.body()!!.permission.permission == "user" -> {}
                        response.body()!!.permission.permission == userType -> {}
                        userType == "mentor" -> saveAdminCredentials(clientId, authToken, context)
                        else -> {
                            saveAdminCredentials(NetworkingUtils.getClientId(context), NetworkingUtils.getAuthToken(context), context)
                            saveClientCredentials(clientId, authToken, context)
                        }
                    }

                    viewModel.closeFragment()
                } else {
                    val message = response.message()
                    viewModel.onRequestFailed(message)
                }
            }

            override fun onFailure(call: Call<CheckDetailsResponse>, throwable: Throwable?) {
                val message = throwable!!.localizedMessage
                viewModel.onRequestFailed(message)
                Log.e("Request failed", throwable.toString())
            }
        })
    }

    private fun saveAdminCredentials(clientId: String, authToken: String, context: Context) {
        StorageUtils.putSecurePref(clientId, "adminClientId", context)
        StorageUtils.putSecurePref(authToken, "adminToken", context)
    }

    private fun saveClientCredentials(clientId: String?, authToken: String?, context: Context) {
        // The client id goes to secure preferences while the token is held by the session helper;
        // a null for either one throws.
        StorageUtils.putSecurePref(clientId!!, "clientId", context)
        MelrazoApplication.sessionHelper.setAuthToken(authToken!!)
    }

}
