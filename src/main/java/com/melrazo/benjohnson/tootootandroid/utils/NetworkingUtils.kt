/*
 * Supports the app's HTTP layer: it reads stored credentials through StorageUtils, turns error
 * responses into display text, checks connectivity, JPEG-encodes bitmaps for upload and names the
 * status codes the app reacts to. Credentials come in pairs. The "active" getters prefer an admin
 * value whenever its key exists and otherwise fall back to the user's own.
 */
package com.melrazo.benjohnson.tootootandroid.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import com.melrazo.benjohnson.tootootandroid.MelrazoApplication
import java.io.ByteArrayOutputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import org.json.JSONObject
import retrofit2.Response

class NetworkingUtils {

    companion object {

        /**
         * Built once and shared by every caller.
         */
        private val imageMediaType = "image/*".toMediaTypeOrNull()

        fun getImageMediaType(): MediaType? {
            return imageMediaType
        }

        fun isNetworkAvailable(context: Context? = null): Boolean {
            // Reads connectivity from the application instance. The result is true only when an
            // active network exists and reports itself connected.
            val connectivityManager = MelrazoApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        }

        fun bitmapToByteArray(bitmap: Bitmap?): ByteArray? {
            return bitmap?.let {
                val stream = ByteArrayOutputStream()
                // Quality 100 keeps the most detail at the cost of size. A null bitmap returns
                // null without compressing.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                val bytes = stream.toByteArray()

                return bytes
            }
        }

        fun getAuthToken(context: Context): String {
            return StorageUtils.getSecurePref("authToken", context)
        }

        fun getActiveAuthToken(context: Context): String {
            // An admin token, if stored, takes precedence over the user's auth token. If the admin
            // key exists but reads back empty, "" is returned with no fallback.
            return if (StorageUtils.hasKey(context, "adminToken")) {
                StorageUtils.getSecurePref("adminToken", context)
            } else {
                StorageUtils.getSecurePref("authToken", context)
            }
        }

        fun getClientId(context: Context): String {
            return StorageUtils.getSecurePref("clientId", context)
        }

        fun getActiveClientId(context: Context): String {
            // Uses the same precedence as getActiveAuthToken: the admin client id overrides the
            // stored client id whenever its key exists.
            return if (StorageUtils.hasKey(context, "adminClientId")) {
                StorageUtils.getSecurePref("adminClientId", context)
            } else {
                StorageUtils.getSecurePref("clientId", context)
            }
        }

        fun extractErrorMessage(response: Any?): String {
            // Callers must pass a Retrofit Response. Any other type throws a ClassCastException
            // here, outside the try.
            response as Response<*>
            return try {
                // A missing error body passes null to JSONObject, which throws, so control lands
                // in the catch.
                val json = JSONObject(response.errorBody()?.string())
                if (json.has("errors")) {
                    // Only the first entry is shown: {"errors":["Email taken","Too short"]} yields
                    // "Email taken".
                    json.getJSONArray("errors").get(0).toString()
                } else {
                    if (json.has("error")) {
                        json.get("error").toString()
                    } else {
                        "Something went wrong"
                    }
                }
            } catch (error: Exception) {
                error.printStackTrace()
                // Falls back to the HTTP reason phrase when the body is absent or is not JSON.
                response.message()
            }
        }

        /**
         * Named HTTP status codes for comparing against a response's code. Here 402 and 403 carry
         * meanings specific to this app.
         */
        enum class NetworkStatusCodes(val code: Int) {
            OK(200),
            VALIDATION_ERROR(400),
            UNAUTHORIZED(401),
            ACCOUNT_UNAPPROVED(402),
            ACCOUNT_INACTIVE(403),
            TOO_MANY_REQUESTS(429),
            SERVER_ERROR(500),
            MAINTENANCE(503)
        }

    }


}
