/*
 * Reads the stored user name and password from secure shared preferences through a lazily built
 * SharedPrefsManagerImp, and removes them again. No code here saves them, and both methods use the
 * same two keys.
 */
package com.privorio.auth_sdk.data.datasource.credentials

import android.content.Context
import com.privorio.wallboxutils.annotations.Chapuza
import com.privorio.wallboxutils.annotations.ChapuzaLevel
import com.privorio.wallboxutils.shared_prefs.SharedPrefsManager
import com.privorio.wallboxutils.shared_prefs.SharedPrefsManagerImp
import com.privorio.wallboxutils.shared_prefs.loadSecure
import com.privorio.wallboxutils.shared_prefs.removeSecure

@Chapuza(level = ChapuzaLevel.POTENTIAL_VULNERABILITY, message = "This is a dirty solution, replace with token refresh")
internal class CredentialsLocalDataSource(context: Context) : CredentialsDataSource {

    /**
     * Built on first use, so the lambda keeps the Context until a method first runs.
     */
    private val sharedPrefsManager: SharedPrefsManager by lazy { SharedPrefsManagerImp(context) }

    override fun clear() {
        sharedPrefsManager.removeSecure(EMAIL_SHARED_PREFERENCE_NAME)
        sharedPrefsManager.removeSecure(PASSWORD_SHARED_PREFERENCE_NAME)
    }

    override fun getCredentials(): Pair<String, String> {
        // A missing entry and a null value both become an empty string, so callers cannot tell an
        // absent credential from an empty one.
        val username = sharedPrefsManager.loadSecure(EMAIL_SHARED_PREFERENCE_NAME, "").value ?: ""
        val password = sharedPrefsManager.loadSecure(PASSWORD_SHARED_PREFERENCE_NAME, "").value ?: ""
        return Pair(username, password)
    }

    companion object {
        /**
         * Stored values are found under these key names, so renaming them leaves existing entries
         * unreadable.
         */
        private const val EMAIL_SHARED_PREFERENCE_NAME = "string_1"
        private const val PASSWORD_SHARED_PREFERENCE_NAME = "string_2"
    }
}
