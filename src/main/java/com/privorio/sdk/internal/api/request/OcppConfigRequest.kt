/*
 * Gson body holding connection settings for an OCPP endpoint; address, type, password and charge
 * point identity are required strings.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

/**
 * sslCertificate is the only nullable field here.
 */
data class OcppConfigRequest(
    @SerializedName("address")
    val address: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("chargePointIdentity")
    val chargePointIdentity: String,
    @SerializedName("sslCertificate")
    val sslCertificate: String?
)
