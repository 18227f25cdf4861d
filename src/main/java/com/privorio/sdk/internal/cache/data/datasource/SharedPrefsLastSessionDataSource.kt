package com.privorio.sdk.internal.cache.data.datasource

import android.content.Context
import android.content.SharedPreferences

import com.privorio.wallboxutils.shared_prefs.SharedPrefsManager
import com.privorio.wallboxutils.shared_prefs.loadNonSecure
import com.privorio.wallboxutils.shared_prefs.saveNonSecure

internal class SharedPrefsLastSessionDataSource(
    context: Context,
    private val sharedPrefsManager: SharedPrefsManager
) : CacheLastSessionDataSource {

    companion object {
        const val SDK_PREFERENCES = "sdk"
    }

    private val preferences = context.getSharedPreferences(SDK_PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Returns 0 when no session is stored in either place, so 0 means "none" and is never kept as
     * a real value.
     */
    override fun getLastSessionFetched(chargerName: String): Int {
        val session = sharedPrefsManager.loadNonSecure(chargerName, 0).value
            ?: return 0

        // A stored non-zero value wins and the legacy file is not read.
        if (session != 0) {
            return session
        }

        // Nothing stored yet: migrate the value from the legacy "sdk" preferences file, if any.
        val sessionValue = preferences.getInt(chargerName, 0)
        if (sessionValue != 0) {
            // This removes only this charger's entry from the legacy "sdk" file, so other
            // chargers' legacy values stay available to be migrated.
            preferences.edit().remove(chargerName).apply()
            saveLastSessionFetched(chargerName, sessionValue)
        }
        return sessionValue
    }

    override fun saveLastSessionFetched(chargerName: String, session: Int) {
        sharedPrefsManager.saveNonSecure(chargerName, session)
    }
}
