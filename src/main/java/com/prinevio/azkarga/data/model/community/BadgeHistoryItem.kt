/*
 * Gson-mapped record of one badge: its id, title and image, plus an EarnedLevel value.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a null default, so Gson leaves any key missing from the JSON as null.
 */
data class BadgeHistoryItem(
    @SerializedName("badgeId")
    val badgeId: Int? = null,
    @SerializedName("badgeTitle")
    val badgeTitle: String? = null,
    @SerializedName("imageBadge")
    val imageBadge: String? = null,
    @SerializedName("earnedLevel")
    val earnedLevel: EarnedLevel? = null
) : Serializable
