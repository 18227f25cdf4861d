package com.prinevio.azkarga.data.model.totem

import com.google.gson.annotations.SerializedName

/**
 * The long URL that a totem token expands to.
 */
data class ExpandedUrlResponse(
    @SerializedName("urlValue") val urlValue: String?
)
