/*
 * Reply holding an optional list of BadgeHistory entries, null when the badgeHistory key is
 * missing.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetEarnedBadgesResponse(
    @SerializedName("badgeHistory")
    val badgeHistory: List<BadgeHistory>? = null,
): Serializable
