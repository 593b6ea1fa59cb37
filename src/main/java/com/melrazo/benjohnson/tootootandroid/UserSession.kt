package com.melrazo.benjohnson.tootootandroid

import android.content.Context
import android.util.Base64
import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse
import com.melrazo.benjohnson.tootootandroid.utils.EncryptionUtils
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import io.realm.Realm
import java.nio.charset.Charset

class UserSession(private val context: Context) : CheckDetailsView {
    override fun clearSession() {
        // Stored preferences, Firebase data and every Realm object are all cleared together.
        // Firebase goes first: unregistering needs the stored token and client id.
        FirebaseManager.clearData(context)
        StorageUtils.clearPreferences(context)
        Realm.getDefaultInstance().use { it.executeTransaction(DeleteAllTransaction) }
    }

    override fun setAuthToken(token: String?) {
        this.token = token
    }

    private var token: String? = null

    override fun setCheckDetails(details: CheckDetailsResponse?) {
        if (details != null) {
            userDetails = details
        }
    }

    /**
     * Throws if setCheckDetails has never received non-null details.
     */
    override fun getCheckDetails(): CheckDetailsResponse = userDetails

    private lateinit var userDetails: CheckDetailsResponse

    override fun saveCredentials(pin: String, authToken: String) {
        // The token is encrypted with bytes derived from the PIN and stored as Base64. The plain
        // value is kept only in memory, and nothing is stored when encryption fails.
        val encrypted = EncryptionUtils
                .encrypt(MelrazoApplication.instance,
                        authToken.toByteArray(charset = Charsets.UTF_8),
                        iv = EncryptionUtils.pinToBytes(pin))?.let { Base64.encodeToString(it, Base64.DEFAULT) }
        if (encrypted != null) StorageUtils.putStringPref(encrypted, "authToken", context = context)
        token = authToken
    }

    override fun getAuthToken(): String? = token

    /**
     * Decrypts the stored token with the given PIN. Any exception, including a null decrypt
     * result, returns an empty string instead.
     */
    override fun decryptAuthToken(pin: String): String {
        try {
            return String(
                    EncryptionUtils
                            .decrypt(MelrazoApplication.instance,
                                    Base64.decode(StorageUtils.getStringPref(context, "authToken"), Base64.DEFAULT),
                                    iv = EncryptionUtils.pinToBytes(pin))!!,
                    charset = Charset.forName("UTF-8")
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }
}
