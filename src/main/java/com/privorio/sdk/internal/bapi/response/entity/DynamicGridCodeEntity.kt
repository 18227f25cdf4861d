/*
 * Gson target for a dynamic grid code: a regulation id, a "last" value and the "feats" list, whose
 * elements are parsed as DynamicGridCodeFeatureEntity.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

internal data class DynamicGridCodeEntity(
    @SerializedName("reg")
    val regulationId: Int,
    @SerializedName("last")
    val last: Int,
    @SerializedName("feats")
    val dynamicGridCodeFeatureList: List<DynamicGridCodeFeatureEntity>
)
