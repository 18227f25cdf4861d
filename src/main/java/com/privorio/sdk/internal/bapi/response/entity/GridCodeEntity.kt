package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

/**
 * Grid code entity
 *
 * User's country and grid code regulation, with the optional settings of each supported regulation.
 **/
internal data class GridCodeEntity(
    @SerializedName("usid") val userId: Int,
    @SerializedName("cty") val countryIso3: String,
    @SerializedName("nor") val regulation: Int,
    @SerializedName("UK_G99") val ukG99: GridCodeUkG99Entity?,
    @SerializedName("DE_VDE_4105") val deVde4105: GridCodeDeVde4105Entity?
)
