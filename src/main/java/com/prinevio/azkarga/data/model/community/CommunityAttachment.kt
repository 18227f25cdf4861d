/*
 * Describes one media item attached to a community news post, as Gson reads it from JSON.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only id and link are non-null types, and the image, video and MIME fields are optional.
 */
data class CommunityAttachment(
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String?,
    @SerializedName("urlImage")
    val urlImage: String?,
    @SerializedName("mimeType")
    val mimeType: String?,
    @SerializedName("urlVideo")
    val urlVideo: String?,
    @SerializedName("link")
    val link: String
): Serializable
