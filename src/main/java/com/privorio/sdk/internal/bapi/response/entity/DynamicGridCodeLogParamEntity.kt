/*
 * Gson-mapped change of one parameter within a log entry, from an old value to a new one, each
 * with an optional value id.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

internal data class DynamicGridCodeLogParamEntity(
    @SerializedName("id") val id: String,
    @SerializedName("fv") val fromValue: Int,
    @SerializedName("tv") val toValue: Int,
    @SerializedName("fk") val fromValueId: String?,
    @SerializedName("tk") val toValueId: String?
)
