/*
 * Pairs an id with a description read from JSON by Gson; both are nullable, so absent keys stay
 * null.
 */
package com.prinevio.azkarga.data.model.moremobility

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MoreMobilityWhatIsIncluded(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("description")
    val description: String?
): Serializable
