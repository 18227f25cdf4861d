/*
 * Gson fills these dynamic power sharing fields from the short JSON keys, and a missing "icp" key
 * leaves maxIcp null.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

data class SetDynamicPowerSharingEntity(
    @SerializedName("minI")
    val minCurrent: Int,
    @SerializedName("mcpp")
    val maxCurrent: Int,
    @SerializedName("nchg")
    val numChargers: Int,
    @SerializedName("icp")
    val maxIcp: Int? = null
)
