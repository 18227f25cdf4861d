/*
 * Keeps a map from charger model name to software update version as one JSON string under a single
 * non-secure key, and moves an older copy out of the default SharedPreferences on first read.
 * Saving reads the current map, sets one entry and writes the whole map back.
 */
package com.privorio.sdk.charger.feature.software_update.hotspot.data

import android.content.Context
import android.preference.PreferenceManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privorio.sdk.internal.PrivorioSdkManager
import com.privorio.sdk.internal.common.extension.toString
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.shared_prefs.SharedPrefsManager
import com.privorio.wallboxutils.shared_prefs.loadNonSecure
import com.privorio.wallboxutils.shared_prefs.saveNonSecure

internal class SoftwareUpdateVersionPrefManager(
    context: Context = PrivorioSdkManager.INSTANCE.getContext().applicationContext,
    private val sharedPrefsManager: SharedPrefsManager,
) {
    private val preferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * A null stored value returns an empty map at once; an empty one triggers the migration below.
     */
    fun getSoftwareUpdateVersion(): HashMap<String, String> {
        val softwareUpdateVersionWrapper =
                sharedPrefsManager.loadNonSecure<String>(KEY_SOFTWARE_UPDATE_VERSION, "").value ?: return hashMapOf()

        var softwareUpdateVersionJson = softwareUpdateVersionWrapper
        if (softwareUpdateVersionJson.isEmpty()) {
            // Migration: Old prefs version
            softwareUpdateVersionJson = preferences.getString(KEY_SOFTWARE_UPDATE_VERSION, "") ?: ""
            // The old value is copied only when it is non-empty, and the old key is removed before
            // the new copy is written.
            if (softwareUpdateVersionJson.isNotEmpty()) {
                // This removes only this key from the default preference file.
                preferences.edit().remove(KEY_SOFTWARE_UPDATE_VERSION).apply()
                sharedPrefsManager.saveNonSecure(KEY_SOFTWARE_UPDATE_VERSION, softwareUpdateVersionJson)
            }
        }

        val type = object : TypeToken<HashMap<String, String>>() {}.type

        // A parse exception is logged by its cause and, like a null parse result, yields an empty
        // map.
        val softwareUpdateVersionMap: HashMap<String, String> = try {
            Gson().fromJson(softwareUpdateVersionJson, type)
        } catch (e: Exception) {
            PrivorioLog.warning(e.cause.toString())
            null
        } ?: hashMapOf()

        return softwareUpdateVersionMap
    }

    /**
     * An existing entry for the same model name is replaced, and all other entries are kept.
     */
    fun saveSoftwareUpdateVersion(chargerModelName: String, version: String) {
        val softwareUpdateParsedVersion = getSoftwareUpdateVersion().apply {
            put(chargerModelName, version)
        }

        sharedPrefsManager.saveNonSecure(KEY_SOFTWARE_UPDATE_VERSION, Gson().toString(softwareUpdateParsedVersion))
    }

    companion object {
        const val KEY_SOFTWARE_UPDATE_VERSION = "software_update_version"
    }
}
