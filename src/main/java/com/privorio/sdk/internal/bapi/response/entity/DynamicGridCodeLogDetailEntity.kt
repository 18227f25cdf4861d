/*
 * Gson-mapped log entry in full detail: who made the change and when, which feature it touched,
 * and how each of its parameters changed.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

internal data class DynamicGridCodeLogDetailEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("usr") val userName: String,
    @SerializedName("mail") val userEmail: String,
    @SerializedName("time") val time: Long,
    @SerializedName("last") val last: Int,
    @SerializedName("feat") val feature: String,
    @SerializedName("pm") val parameters: List<DynamicGridCodeLogParamEntity>
)
