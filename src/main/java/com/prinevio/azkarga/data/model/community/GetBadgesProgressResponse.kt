/*
 * Badge-progress reply holding popups, a hero banner and badges; the JSON key "herobanner" maps to
 * heroBanner, and each field is nullable and can be reassigned.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetBadgesProgressResponse(
    @SerializedName("visiblePopup")
    var visiblePopup: List<VisiblePopup>?,
    @SerializedName("herobanner")
    var heroBanner: HeroBanner?,
    @SerializedName("badges")
    var badges: List<Badge>?
) : Serializable
