/*
 * Holds one value of type T, which may be null only if T is nullable.
 */
package com.privorio.wallboxutils.shared_prefs.models

data class SharedPrefResult<T>(
    val value: T
)
