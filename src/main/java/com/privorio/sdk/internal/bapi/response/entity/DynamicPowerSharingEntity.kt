/*
 * Holds Gson-parsed current limits, a charger count and two optional integers.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

/**
 * Renaming a property keeps parsing intact, because Gson reads the key in SerializedName rather
 * than the property name.
 */
internal data class DynamicPowerSharingEntity(
    @SerializedName("minI")
    val minCurrent: Int,
    @SerializedName("mcpp")
    val maxCurrent: Int,
    @SerializedName("nchg")
    val numChargers: Int,
    @SerializedName("icp")
    val maxIcp: Int? = null,
    @SerializedName("dyps")
    val dynamicPowerSharingStatus: Int? = null
)
