/*
 * Wraps the places read from the JSON key "places", starting as an empty mutable list.
 */
package com.prinevio.azkarga.domain.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NearbyByPOIsModel (
    @SerializedName("places")
    var places: ArrayList<Places> = ArrayList()
): Serializable
