/*
 * Keeps the access token, the refresh token and their two lifetimes in secure shared preferences.
 * On read, it also moves a token found in a separate encrypted preferences file into that store.
 * Getters return an empty string or zero when nothing is stored, and clear wipes both stores.
 */
package com.privorio.auth_sdk.data.datasource.token

import android.content.Context
import android.content.SharedPreferences
import com.privorio.wallboxutils.encrypted_preferences.EncryptedSharedPreferences
import com.privorio.wallboxutils.shared_prefs.SharedPrefsManager
import com.privorio.wallboxutils.shared_prefs.SharedPrefsManagerImp
import com.privorio.wallboxutils.shared_prefs.loadSecure
import com.privorio.wallboxutils.shared_prefs.removeSecure
import com.privorio.wallboxutils.shared_prefs.saveSecure

internal class TokenLocalDataSource(context: Context) : TokenDataSource {

    private val sharedPrefsManager: SharedPrefsManager by lazy { SharedPrefsManagerImp(context) }

    private val encryptedPrefs: SharedPreferences by lazy { EncryptedSharedPreferences.create(context, AUTH_SHARED_PREF_FILE) }

    override fun clear() {
        // The encrypted file is cleared as a whole, not by key, so any other entry in it is
        // removed too.
        encryptedPrefs.edit().clear().apply()
        sharedPrefsManager.removeSecure(KEY_TOKEN)
        sharedPrefsManager.removeSecure(KEY_REFRESH_TOKEN)
        sharedPrefsManager.removeSecure(KEY_TOKEN_TTL)
        sharedPrefsManager.removeSecure(KEY_REFRESH_TOKEN_TTL)
    }

    override fun getRefreshToken(): String =
        sharedPrefsManager.loadSecure(KEY_REFRESH_TOKEN, "").value ?: ""

    /**
     * Zero stands for no stored lifetime as well as for a stored zero.
     */
    override fun getRefreshTokenTimeToLiveInMillis(): Long =
        sharedPrefsManager.loadSecure(KEY_REFRESH_TOKEN_TTL, 0L).value ?: 0L

    override fun getToken(): String {
        // A null value returns an empty string at once without checking the encrypted file; only
        // an empty stored value goes on to that check.
        val value = sharedPrefsManager.loadSecure(KEY_TOKEN, "").value ?: return ""
        // A token still kept in the old encrypted preferences is moved to the secure store
        return if (value.isEmpty()) {
            encryptedPrefs
                .getString(KEY_TOKEN, "")
                ?.takeUnless { it.isEmpty() }
                ?.also { token ->
                    encryptedPrefs.edit().clear().apply()
                    // Example: the secure store is empty and the encrypted file holds "abc". The
                    // file is cleared, "abc" is saved under KEY_TOKEN and returned, and later
                    // calls read it straight from the secure store.
                    saveToken(token)
                } ?: ""
        } else value
    }

    override fun getTokenTimeToLiveInMillis(): Long =
        sharedPrefsManager.loadSecure(KEY_TOKEN_TTL, 0L).value ?: 0L

    override fun saveRefreshToken(token: String) {
        sharedPrefsManager.saveSecure(KEY_REFRESH_TOKEN, token)
    }

    override fun saveRefreshTokenTimeToLiveInMillis(timeToLiveInMillis: Long) {
        sharedPrefsManager.saveSecure(KEY_REFRESH_TOKEN_TTL, timeToLiveInMillis)
    }

    /**
     * getToken also calls this when it moves a token out of the encrypted file.
     */
    override fun saveToken(token: String) {
        sharedPrefsManager.saveSecure(KEY_TOKEN, token)
    }

    override fun saveTokenTimeToLiveInMillis(timeToLiveInMillis: Long) {
        sharedPrefsManager.saveSecure(KEY_TOKEN_TTL, timeToLiveInMillis)
    }

    companion object {
        private const val AUTH_SHARED_PREF_FILE = "privorio_user_auth"
        /**
         * Both stores use this key for the token, which lets getToken find it in either one.
         */
        private const val KEY_TOKEN = "token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_TOKEN_TTL = "token_ttl"
        private const val KEY_REFRESH_TOKEN_TTL = "refresh_token_ttl"
    }
}
