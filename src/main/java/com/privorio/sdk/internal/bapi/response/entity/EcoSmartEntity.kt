/*
 * Holds a Gson-parsed response with two required integers and a nullable percentage.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

internal data class EcoSmartEntity(
    @SerializedName("ese")
    val enabled: Int,
    @SerializedName("esm")
    val mode: Int,
    @SerializedName("esp")
    val percentage: Int?
)
