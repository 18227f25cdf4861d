/*
 * Gson target holding the "first" and "last" integers of a dynamic grid code alert size.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

internal data class DynamicGridCodeAlertSizeEntity(
    @SerializedName("first")
    val first: Int,
    @SerializedName("last")
    val last: Int
)
