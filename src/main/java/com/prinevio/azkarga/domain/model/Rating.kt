/*
 * Gson model pairing prRating with numberOfRatings; either stays null when the JSON omits it.
 */
package com.prinevio.azkarga.domain.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Rating : Serializable {
    @SerializedName("prRating")
    var prRating: Double? = null
    @SerializedName("numberOfRatings")
    var numberOfRatings: Int? = null
}
