/*
 * Holds one place record that Gson reads from JSON, with each property bound to its key by
 * SerializedName. It covers location, rating, price level, contact links, opening hours and
 * distance, and is Java Serializable.
 */
package com.prinevio.azkarga.domain.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. Gson then keeps
 * these defaults for absent keys, giving empty Location, PriceLevel and RegularOpeningHours
 * objects instead of null, while an explicit JSON null still overwrites them.
 */
data class Places(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("displayName")
    var displayName: String? = null,
    @SerializedName("location")
    var location: Location? = Location(),
    @SerializedName("rating")
    var rating: Double? = null,
    @SerializedName("userRatingCount")
    var userRatingCount: Int? = null,
    @SerializedName("businessStatus")
    var businessStatus: String? = null,
    @SerializedName("priceLevel")
    var priceLevel: PriceLevel? = PriceLevel(),
    @SerializedName("nationalPhoneNumber")
    var nationalPhoneNumber: String? = null,
    @SerializedName("websiteUri")
    var websiteUri: String? = null,
    @SerializedName("googleMapsUri")
    var googleMapsUri: String? = null,
    @SerializedName("primaryType")
    var primaryType: String? = null,

    @SerializedName("regularOpeningHours")
    var regularOpeningHours: RegularOpeningHours? = RegularOpeningHours(),
    @SerializedName("distanceMeters")
    var distanceMeters: Double? = null,
    @SerializedName("photoUri")
    var photoUri: String? = null
) : Serializable
