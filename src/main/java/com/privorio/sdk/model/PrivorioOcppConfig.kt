/*
 * Groups the OCPP connection settings, including a Base64 certificate and its MD5.
 */
package com.privorio.sdk.model

data class PrivorioOcppConfig constructor(
    val enabled: Boolean,
    val centralSystemUrl: String,
    val chargerPointId: String,
    val password: String,
    val certBase64: String,
    val certMD5: String
)
