/*
 * Describes a user and device; platform defaults to Android, and ulid, location fields and extras
 * are optional.
 */
package com.privorio.wallboxutils.analytics.core

data class UserProperties(
    val id: String,
    val ulid: String? = null,
    val version: String,
    val deviceType: String,
    val locale: String,
    val platform: String = "Android",
    val city: String? = null,
    val region: String? = null,
    val country: String? = null,
    val extras: HashMap<String, Any>? = null
)
