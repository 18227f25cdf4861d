package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName

/**
 * badgeId defaults to null, so this request can be built with no arguments.
 */
data class GetBadgesProgressRequest(
    //request to see a concrete badge
    @SerializedName("badgeId")
    val badgeId: Int? = null
)
