/*
 * Holds one community recharge record that Gson reads from JSON, with its map coordinates, address
 * and recharge details, and each serialized name matches its Kotlin property.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is a nullable var that defaults to null, so keys missing from the JSON stay null
 * and values can be changed after parsing.
 */
data class Community(
    @SerializedName("rechargeId")
    var rechargeId: Int? = null,
    @SerializedName("communityId")
    var communityId: String? = null,
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("province")
    var province: String? = null,
    @SerializedName("rechargeDate")
    var rechargeDate: String? = null,
    @SerializedName("rechargeAmount")
    var rechargeAmount: String? = null,
    @SerializedName("icon")
    var icon: String? = null
) : Serializable
