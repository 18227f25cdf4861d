/*
 * Holds a price level as a nullable title and subtitle, read from JSON by Gson and Serializable
 * for use inside Places.
 */
package com.prinevio.azkarga.domain.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PriceLevel(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("subtitle")
    var subtitle: String? = null
): Serializable
