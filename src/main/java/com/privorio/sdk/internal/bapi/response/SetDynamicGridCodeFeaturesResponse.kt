/*
 * Reply to setting dynamic grid code features: a result code under "r" and the request id.
 */
package com.privorio.sdk.internal.bapi.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.bapi.response.entity.DynamicGridCodeFeatureParamErrorEntity

internal data class SetDynamicGridCodeFeaturesResponse(
    @SerializedName("r")
    val result: Int? = null,

    @SerializedName("fp")
    val failingParameters: List<DynamicGridCodeFeatureParamErrorEntity>?,

    @SerializedName("id")
    val id: Int? = 0
)
