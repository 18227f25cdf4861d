/*
 * Models one community news post read from JSON, with its author alias and avatar, text and
 * summary, like, save and share counters, the current user's flags for those actions, attachments,
 * and poll answers with a vote total. Several JSON keys differ from the property names: ilike,
 * isave and ishare map to the is-prefixed flags, and shares maps to shared.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only likes, shared and numTotalVotes are var, so these counters can be changed on an existing
 * instance, while every other property stays fixed once parsed.
 */
data class CommunityNews(
    @SerializedName("alias")
    val alias: String,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("creationDate")
    val creationDate: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("idNew")
    val idNew: Long,
    @SerializedName("ilike")
    val isLike: Boolean?,
    @SerializedName("isave")
    val isSaved: Boolean?,
    @SerializedName("ishare")
    val isShared: Boolean?,
    @SerializedName("urlShare")
    val urlShare: String?,
    @SerializedName("likes")
    var likes: Long?,
    @SerializedName("mimeTypeAvatar")
    val mimeTypeAvatar: String?,
    @SerializedName("saves")
    val saves: Long?,
    @SerializedName("shares")
    var shared: Long?,
    @SerializedName("summaryDescription")
    val summaryDescription: String?,
    @SerializedName("comments")
    val comments: Int?,
    @SerializedName("attachment")
    val attachment: List<CommunityAttachment>?,
    @SerializedName("answers")
    val answers: List<PollAnswer>?,
    @SerializedName("numTotalVotes")
    var numTotalVotes: Int?,
): Serializable
