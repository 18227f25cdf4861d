package com.privorio.sdk.internal.bapi.request.entity

import com.google.gson.annotations.SerializedName

/**
 * Dynamic grid code feature entity.
 * This entity is used to send the dynamic grid code feature data to the charger.
 *
 * @param regulationId Regulation id.
 * @param last Last timestamp of the dynamic grid code feature.
 * @param userId User id of the logged in user.
 * @param userName Name or identifier of the logged in user.
 * @param userEmail Email of the logged in user.
 * @param feature The feature data in a json encoded value.
 * @param parameters The list of parameters for the feature.
 *
 */
data class DynamicGridCodeFeatureEntity(
    @SerializedName("reg") val regulationId: Int,
    @SerializedName("last") val last: Int,
    @SerializedName("usid") val userId: Int,
    @SerializedName("usr") val userName: String,
    @SerializedName("mail") val userEmail: String,
    @SerializedName("feat") val feature: String,
    @SerializedName("pm") val parameters: List<DynamicGridCodeFeatureParamEntity>,
)
