/*
 * Gson-mapped record of one parameter that failed, holding its id, the rejected value and an
 * integer error code.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

internal data class DynamicGridCodeFeatureParamErrorEntity(
    @SerializedName("id") val id: String,
    @SerializedName("v") val wrongValue: Int,
    @SerializedName("err") val error: Int
)
