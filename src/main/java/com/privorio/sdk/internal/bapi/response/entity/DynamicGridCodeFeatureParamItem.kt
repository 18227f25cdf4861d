/*
 * Gson-mapped set of allowed integer values with an optional list of names, which may be absent.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

internal data class DynamicGridCodeFeatureParamItem(
    @SerializedName("k") val name: List<String>?,
    @SerializedName("v") val value: List<Int>
)
