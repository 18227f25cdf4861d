package com.privorio.sdk.internal.bapi.request.entity

import com.google.gson.annotations.SerializedName

/**
 * Dynamic grid code feature param entity that contains ID and value.
 * This entity is used to send data about dynamic grid code params.
 *
 * @param id Dynamic grid code feature param id.
 * @param value Dynamic grid code feature param value.
 *
 */
data class DynamicGridCodeFeatureParamEntity(
    @SerializedName("id") val id: String,
    @SerializedName("v") val value: Int,
)
