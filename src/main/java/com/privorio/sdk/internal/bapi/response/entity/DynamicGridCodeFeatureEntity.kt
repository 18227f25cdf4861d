/*
 * Gson target for one element of DynamicGridCodeEntity's "feats" list, holding a string id and its
 * "pm" parameter list.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

internal data class DynamicGridCodeFeatureEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("pm")
    val params: List<DynamicGridCodeFeatureParamEntity>
)
