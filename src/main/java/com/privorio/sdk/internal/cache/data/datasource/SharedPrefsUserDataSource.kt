/*
 * Keeps the signed-in user in secure storage through SharedPrefsManager, and on reads moves over
 * values still held in the plain preferences file. saveUser writes the user id, the corporation id
 * and a JSON form of the user as three separate secure entries. Each getter reads the secure entry
 * first. Only when that entry holds its default does the getter look in the plain file. A value
 * found there is deleted from the plain file and written to secure storage, so later reads skip
 * the fallback. clear empties both stores.
 */
package com.privorio.sdk.internal.cache.data.datasource

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privorio.sdk.internal.cache.data.entity.PrivorioUserDto
import com.privorio.sdk.internal.cache.data.entity.toPrivorioUser
import com.privorio.sdk.internal.cache.data.entity.toPrivorioUserDto
import com.privorio.sdk.model.PrivorioUser
import com.privorio.sdk.internal.common.extension.toString
import com.privorio.sdk.tracking.TrackingKt
import com.privorio.wallboxutils.analytics.core.Trace
import com.privorio.wallboxutils.analytics.core.TrackingLevel
import com.privorio.wallboxutils.analytics.core.TrackingSource
import com.privorio.wallboxutils.annotations.Chapuza
import com.privorio.wallboxutils.annotations.ChapuzaLevel
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.shared_prefs.SharedPrefsManager
import com.privorio.wallboxutils.shared_prefs.loadSecure
import com.privorio.wallboxutils.shared_prefs.removeSecure
import com.privorio.wallboxutils.shared_prefs.saveSecure

import org.json.JSONObject

/**
 * Keeps the user in secure storage and moves values left in the plain "privorio_user_data" file
 * into it on first read.
 */
internal class SharedPrefsUserDataSource(
    context: Context,
    private val sharedPrefsManager: SharedPrefsManager
) : CacheUserDataSource {

    /**
     * The plain file and secure storage use the same key names, so a legacy value can be moved
     * across under its own key.
     */
    companion object {
        const val USERS_SHARED_PREF_FILE_NAME = "privorio_user_data"
        object Key {
            const val USER_ID = "user_id"
            const val CORPORATION_ID = "corporation_id"
            const val FULL_USER = "user"
        }
    }

    private val userPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(USERS_SHARED_PREF_FILE_NAME, Context.MODE_PRIVATE)
    }

    private val gsonInstance = Gson()

    /**
     * The id and corporation id are kept as their own entries, so their getters need no JSON
     * parsing. The full user is stored as PrivorioUserDto JSON with the pin as text, which is the
     * form getUser parses back.
     */
    override fun saveUser(user: PrivorioUser) {
        with (user) {
            sharedPrefsManager.saveSecure(Key.USER_ID, this.id)
            sharedPrefsManager.saveSecure(Key.CORPORATION_ID, this.corporationId)
            sharedPrefsManager.saveSecure(
                Key.FULL_USER, gsonInstance.toString(
                    PrivorioUserDto(
                        this.id,
                        this.name,
                        this.pin.toString(),
                        this.email
                    )
                )
            )
        }
    }

    override fun getUserCorporationId(): Long = getLongAndMigrateIfNecessary(Key.CORPORATION_ID)

    override fun getUserId(): Long = getLongAndMigrateIfNecessary(Key.USER_ID)

    /**
     * -1L means nothing is stored in either place, and a null secure value returns it without
     * checking the plain file. For example, if secure storage holds -1 and the plain file holds
     * 42, the plain entry is removed, 42 is saved securely and returned, and the next call reads
     * 42 straight from secure storage. If both hold -1, nothing is written.
     */
    private fun getLongAndMigrateIfNecessary(key: String): Long {
        val savedValue = sharedPrefsManager.loadSecure(key, -1L).value
            ?: return -1L

        if (savedValue != -1L) return savedValue

        // Nothing in the secure storage yet: migrate the value from the plain preferences.
        val sessionValue = userPreferences.getLong(key, -1L)
        if (sessionValue != -1L) {
            userPreferences.edit().remove(key).apply()
            sharedPrefsManager.saveSecure(key, sessionValue)
        }
        return sessionValue
    }

    override fun getUser(): PrivorioUser? {
        // A null value returns null at once. An empty value means there is no secure entry, which
        // sends the read to the plain file.
        val userStored = sharedPrefsManager.loadSecure(Key.FULL_USER, "").value ?: return null
        if (userStored.isEmpty()) {
            // We need to check if there is an user in the plain cached shared prefs
            val userFromOldPrefs  = userPreferences.getString(Key.FULL_USER, "")
            // This warning is sent whenever the secure entry is empty, even if the plain file
            // holds no user either.
            TrackingKt.track(
                Trace.InternalData(
                    "PrivorioUser is empty",
                    level = TrackingLevel.Warning,
                    source = TrackingSource.Bluetooth
                )
            )
            // The legacy entry is parsed as PrivorioUser and then converted to the DTO form that
            // saveUser writes.
            val output = userFromOldPrefs.fromJson<PrivorioUser>(gsonInstance)?.toPrivorioUserDto()
            // Migration happens only when parsing succeeded. On failure the plain entry stays in
            // place and null is returned.
            output?.let {
                userPreferences.edit().remove(Key.FULL_USER).apply()
                sharedPrefsManager.saveSecure(Key.FULL_USER, gsonInstance.toString(it))
                return it.toPrivorioUser()
            }
            return null
        }
        return userStored.fromJson<PrivorioUserDto>(gsonInstance)?.toPrivorioUser()
    }

    @Chapuza(
        level = ChapuzaLevel.BIG_BALLS_ÑAPA,
        message = "We found that the param \"name\" is null (crashlytics) but we think that is impossible"
    )
    /**
     * Parses JSON into T, and the reified T lets the TypeToken carry the full type. Any exception,
     * including one from JSONObject when the text is not a JSON object, is logged, tracked with
     * T's class name and turned into null.
     */
    private inline fun <reified T : Any> String?.fromJson(gson: Gson): T? {
        return try {
            // For PrivorioUser only, the JSON key names are tracked, not their values, so a missing
            // field shows up in the trace.
            if (T::class.java == PrivorioUser::class.java) {
                TrackingKt.track(
                    Trace.InternalData(
                        "PrivorioUser keys",
                        level = TrackingLevel.Warning,
                        source = TrackingSource.Bluetooth,
                        params = hashMapOf("content" to JSONObject(this ?: "").keys().asSequence().joinToString { it })
                    )
                )
            }
            gson.fromJson<T>(this, object : TypeToken<T>() {}.type)
        } catch (e: java.lang.Exception) {
            PrivorioLog.warning(e.cause.toString())
            TrackingKt.track(
                Trace.InternalData(
                    "PrivorioUser status error",
                    level = TrackingLevel.Warning,
                    source = TrackingSource.Bluetooth,
                    throwable = e,
                    params = hashMapOf("class name" to T::class.java.toString())
                )
            )
            null
        }
    }

    /**
     * Clears every entry in the plain file, not only these three keys, then removes the three
     * secure entries.
     */
    override fun clear() {
        userPreferences.edit().clear().apply()
        sharedPrefsManager.removeSecure(Key.USER_ID)
        sharedPrefsManager.removeSecure(Key.CORPORATION_ID)
        sharedPrefsManager.removeSecure(Key.FULL_USER)
    }

    override fun toString(gson: Gson, anyObject: Any): String {
        return gson.toJson(anyObject)
    }
}
