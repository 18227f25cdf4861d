/*
 * Serializable Gson model of a badge: its texts, images, levels, earned state and progress, card
 * title, description and image, and the communities it lists. Every field is mutable, nullable and
 * defaults to null, so an instance can be created empty and filled in field by field.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The dataEarned property is read from the JSON key dateEarned. Java serialization of a badge
 * fails at runtime if a set levels or communities list holds elements that are not Serializable.
 */
data class Badge (

	@SerializedName("badgeId")
    var badgeId: Int? = null,

	@SerializedName("badgeDescription")
    var badgeDescription: String? = null,

	@SerializedName("imageBadge")
    var imageBadge: String? = null,

	@SerializedName("badgeTitle")
    var badgeTitle: String? = null,

    @SerializedName("shareDescription")
    var shareDescription: String? = null,

	@SerializedName("levels")
    var levels: List<BadgeLevel>? = null,

    @SerializedName("dateEarned")
    var dataEarned: String? = null,

    @SerializedName("progress")
    var progress: Int? = null,

    @SerializedName("earnedBadge")
    var earnedBadge: Boolean? = null,

    @SerializedName("titleCard")
    var titleCard: String? = null,

    @SerializedName("descriptionCard")
    var descriptionCard: String? = null,

    @SerializedName("imageCard")
    var imageCard: String? = null,

    @SerializedName("communities")
    var communities: List<Community>? = null

) : Serializable
