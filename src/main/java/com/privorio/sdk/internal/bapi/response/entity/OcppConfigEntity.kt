/*
 * Gson maps the short JSON keys of an OCPP configuration onto named fields; password and md5 may
 * arrive null.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

data class OcppConfigEntity (
    @SerializedName("e") val enabled: Int,
    @SerializedName("u") val centralSystemUrl: String,
    @SerializedName("chid") val chargerPointId: String,
    @SerializedName("pw") val password: String?,
    @SerializedName("md5") val md5: String?
)
