/*
 * Holds a nullable latitude and longitude pair that Gson maps from JSON keys of the same names,
 * compared by value as a data class.
 */
package com.prinevio.azkarga.domain.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Location(
        @SerializedName("latitude")
        var latitude: Double? = null,
        @SerializedName("longitude")
        var longitude: Double? = null
): Serializable
