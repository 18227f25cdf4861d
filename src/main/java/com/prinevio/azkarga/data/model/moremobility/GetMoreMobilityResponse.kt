/*
 * Gson builds this top-level more-mobility payload from JSON: a description plus lists of
 * sections, discounts and interesting items, with every field nullable so absent keys parse as
 * null.
 */
package com.prinevio.azkarga.data.model.moremobility

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetMoreMobilityResponse(
    @SerializedName("description")
    val description: String?,
    @SerializedName("sections")
    val sections: List<MoreMobilitySection>?,
    @SerializedName("discounts")
    val discounts: List<MoreMobilityDiscount>?,
    @SerializedName("interesting")
    val interesting: List<MoreMobilityServiceInteresting>?,
) : Serializable
