/*
 * Gson-mapped range of integer values for a parameter, with an optional step size.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

internal data class DynamicGridCodeFeatureParamRangeEntity(
	@SerializedName("v") val values: List<Int>,
    @SerializedName("s") val step: Int?
)
