package com.privorio.sdk.internal.bapi.request.entity

import com.google.gson.annotations.SerializedName

/**
 * Dynamic grid code regulation entity that contains country and state codes.
 *
 * @param countryCode Country code.
 * @param stateCode State code, optional.
 */
data class DynamicGridCodeRegulationEntity(
    @SerializedName("ctry") val countryCode: String,
    @SerializedName("sta") val stateCode: String?,
)
