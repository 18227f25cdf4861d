/*
 * Holds one badge level as read by Gson: its id, goal, titles and descriptions for the plain,
 * achieved and card texts, and an earned flag.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Properties are nullable vars, so code can fill or change them after parsing.
 */
data class BadgeLevel(
    @SerializedName("levelId")
    var levelId: Int? = null,
    @SerializedName("goal")
    var goal: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("descriptionAchieved")
    var descriptionAchieved: String? = null,
    @SerializedName("earned")
    var earned: Boolean? = null,
    @SerializedName("titleCard")
    var titleCard: String? = null,
    @SerializedName("descriptionCard")
    var descriptionCard: String? = null
) : Serializable
