/*
 * Holds a popup's title, description, badge title and badge image string, read by Gson from
 * same-named JSON keys.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null.
 */
data class VisiblePopup(
    @SerializedName("popupTitle") var popupTitle: String? = null,
    @SerializedName("popupDescription") var popupDescription: String? = null,
    @SerializedName("badgeTitle") var badgeTitle: String? = null,
    @SerializedName("imageBadge") var imageBadge: String? = null
) : Serializable
