package com.privorio.sdk.internal.bapi.request.entity

import com.google.gson.annotations.SerializedName

/**
 * Dynamic grid code entity for sending the status of dynamic grid code to the charger.
 *
 * @param enabled Activate the feature
 * @param countryCode Optional: Country code to activate.
 * @param stateCode Optional: State code to activate
 */
data class DynamicGridCodeStatusEntity(
    @SerializedName("st") val enabled: Boolean,
    @SerializedName("ctry") val countryCode: String? = null,
    @SerializedName("sta") val stateCode: String? = null,
)
