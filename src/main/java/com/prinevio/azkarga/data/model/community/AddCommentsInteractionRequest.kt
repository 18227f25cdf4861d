/*
 * Request body that records a like on one comment.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName

/**
 * The idComment property maps to the key idComments, and like maps to ilike.
 */
data class AddCommentsInteractionRequest(
  @SerializedName("idComments")
  val idComment: Long,

  @SerializedName("ilike")
  val like: Boolean?,
)
