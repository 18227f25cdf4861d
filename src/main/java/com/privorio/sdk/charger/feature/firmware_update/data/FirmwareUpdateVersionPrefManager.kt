/*
 * Keeps a map from charger id to firmware version string, stored as one JSON string under a single
 * key in the non-secure store of SharedPrefsManager. Reads go through getFirmwareUpdateVersion.
 * When the non-secure value is empty, that method moves any value left in the default shared
 * preferences across and parses it. Saving reads the whole map, changes one entry and writes it
 * all back. Parse failures are logged and give an empty map, so callers never get null.
 */
package com.privorio.sdk.charger.feature.firmware_update.data

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privorio.sdk.internal.common.extension.toString
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.shared_prefs.SharedPrefsManager
import com.privorio.wallboxutils.shared_prefs.loadNonSecure
import com.privorio.wallboxutils.shared_prefs.saveNonSecure

internal class FirmwareUpdateVersionPrefManager(context: Context, private val sharedPrefsManager: SharedPrefsManager) {

    /**
     * Created only on first use, which happens only when the non-secure store holds an empty
     * value.
     */
    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Returns an empty map when the stored value is null, fails to parse, or is empty with nothing
     * to migrate. Example: a stored {"42":"1.2.3"} becomes 42 → "1.2.3", with the TypeToken
     * turning the JSON string keys into Long.
     */
    fun getFirmwareUpdateVersion(): HashMap<Long, String> {
        val key = sharedPrefsManager.loadNonSecure<String?>(KEY_FIRMWARE_UPDATE_VERSION, "").value
            ?: return hashMapOf()

        return if (key.isEmpty()) {
            // Move a value left in the default shared preferences into the non-secure store
            val oldKey = preferences.getString(KEY_FIRMWARE_UPDATE_VERSION, "")
            if (oldKey.isNullOrEmpty().not()) {
                // This removes only this key from the default shared preferences
                // before the value is copied across.
                preferences.edit().remove(KEY_FIRMWARE_UPDATE_VERSION).apply()
                sharedPrefsManager.saveNonSecure(KEY_FIRMWARE_UPDATE_VERSION, oldKey)
            }
            // Parses oldKey directly rather than reloading it from the store; Gson returns null
            // for an empty or missing old value, which then gives an empty map.
            val firmwareUpdateVersion = try {
                Gson().fromJson<HashMap<Long, String>>(
                    oldKey ?: "",
                    object : TypeToken<HashMap<Long?, String?>?>() {}.type
                )
            } catch (e: Exception) {
                PrivorioLog.warning(e.cause.toString())
                null
            }

            firmwareUpdateVersion ?: hashMapOf()
        } else {
            val firmwareUpdateVersion = try {
                Gson().fromJson<HashMap<Long, String>>(key, object :
                    TypeToken<HashMap<Long?, String?>?>() {}.type)
            } catch (e: Exception) {
                PrivorioLog.warning(e.cause.toString())
                null
            }
            firmwareUpdateVersion ?: hashMapOf()
        }


    }

    /**
     * A later call for the same chargerId replaces its earlier version, and other chargers'
     * entries are kept. If the stored value fails to parse, the read gives an empty map and this
     * write leaves only the one entry.
     */
    fun saveFirmwareUpdateVersion(chargerId: Long, version: String) {
        val map = getFirmwareUpdateVersion()
        map[chargerId] = version
        sharedPrefsManager.saveNonSecure(
            KEY_FIRMWARE_UPDATE_VERSION,
            Gson().toString(map)
        )
    }

    companion object {
        const val KEY_FIRMWARE_UPDATE_VERSION = "firmware_update_version"
    }
}
