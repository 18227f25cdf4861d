/*
 * Gson target for one dynamic grid code alert, holding an id, a Long time value and its message
 * text.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

internal data class DynamicGridCodeAlertEntity(
    @SerializedName("id")
    val id: Int,
    @SerializedName("time")
    val time: Long,
    @SerializedName("msg")
    val message: String
)
