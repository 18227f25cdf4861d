/*
 * Gson maps the short keys onto named fields; enabled is an integer, and sden stays null when
 * missing.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

data class PowerInfusionEntity(
    @SerializedName("pien") val enabled: Int,
    @SerializedName("imc") val installationMaxCurrent: Int,
    @SerializedName("sden") val safetyDischargeEnabled: Int? = null
)
