/*
 * Gson-mapped description of one feature parameter: its id, a configurable code, its current
 * value, and an optional list of allowed values or ranges.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

internal data class DynamicGridCodeFeatureParamEntity(
    @SerializedName("id") val id: String,
    @SerializedName("cfg") val configurable: Int,
    @SerializedName("v") val value: Int,
    @SerializedName("li") val list: DynamicGridCodeFeatureParamItem? = null,
    @SerializedName("ri") val range: List<DynamicGridCodeFeatureParamRangeEntity>? = null
)
