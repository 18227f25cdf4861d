@file:JvmName("SharedPrefsManagerBridgeKt")

package com.privorio.wallboxutils.shared_prefs

import com.privorio.wallboxutils.shared_prefs.models.SharedPrefResult

// Kotlin names of the SharedPrefsManager extensions whose bodies stand in SharedPrefsManagerHelperKt.

fun <T> SharedPrefsManager.loadSecure(key: String, defaultValue: T): SharedPrefResult<T> =
    SharedPrefsManagerHelperKt.loadSecure(this, key, defaultValue)

fun <T> SharedPrefsManager.loadNonSecure(key: String, defaultValue: T): SharedPrefResult<T> =
    SharedPrefsManagerHelperKt.loadNonSecure(this, key, defaultValue)

fun <T> SharedPrefsManager.saveSecure(key: String, value: T) = SharedPrefsManagerHelperKt.saveSecure(this, key, value)

fun <T> SharedPrefsManager.saveNonSecure(key: String, value: T) = SharedPrefsManagerHelperKt.saveNonSecure(this, key, value)

fun SharedPrefsManager.removeSecure(key: String) = SharedPrefsManagerHelperKt.removeSecure(this, key)

fun SharedPrefsManager.removeNonSecure(key: String) = SharedPrefsManagerHelperKt.removeNonSecure(this, key)

fun SharedPrefsManager.clearSecure() = SharedPrefsManagerHelperKt.clearSecure(this)

fun SharedPrefsManager.clearNonSecure() = SharedPrefsManagerHelperKt.clearNonSecure(this)
