/*
 * Models one piece of preference work as one of four cases. Each case fixes which of value and
 * defaultValue it fills, so a consumer can branch with an exhaustive when.
 */
package com.privorio.wallboxutils.shared_prefs.models

internal sealed class SharedPrefWork<T>(
    val key: String,
    val value: T?,
    val defaultValue: T?,
    val type: SharedPrefsType,
    ) {
    /**
     * Load leaves value null and carries only the fallback; Save does the reverse.
     */
    internal class Load<T>(key: String, defaultValue: T?, type: SharedPrefsType) :
        SharedPrefWork<T>(key, null, defaultValue, type)

    internal class Save<T>(key: String, value: T, type: SharedPrefsType) :
        SharedPrefWork<T>(key, value, null, type)

    internal class Remove(key: String, type: SharedPrefsType) :
        SharedPrefWork<Unit>(key, null, null, type)

    /**
     * Clear names no single entry, so it carries only a type.
     */
    internal class Clear(type: SharedPrefsType) :
        SharedPrefWork<Unit>("", null, null, type)
}
