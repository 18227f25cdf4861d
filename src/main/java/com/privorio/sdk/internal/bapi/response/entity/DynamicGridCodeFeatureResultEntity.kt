/*
 * Gson-mapped outcome of a feature request: an integer result code plus the parameters that
 * failed, if there were any.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

internal data class DynamicGridCodeFeatureResultEntity(
    @SerializedName("r") val result: Int,
    @SerializedName("fp") val failingParameters: List<DynamicGridCodeFeatureParamErrorEntity>?
)
