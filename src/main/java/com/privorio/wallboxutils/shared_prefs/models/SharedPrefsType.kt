/*
 * Names two preference kinds, each object exposing a fixed string through value.
 */
package com.privorio.wallboxutils.shared_prefs.models

sealed class SharedPrefsType(val value: String) {
    object NonSecure : SharedPrefsType("non_secure")
    object Secure: SharedPrefsType("secure")
}
