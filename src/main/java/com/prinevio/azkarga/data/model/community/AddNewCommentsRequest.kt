/*
 * Request body for posting a comment on a news item.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName

/**
 * Only idCommentParent is nullable; the other three fields must always be supplied.
 */
data class AddNewCommentsRequest(
  @SerializedName("idNew")
  val idNew: Long,

  @SerializedName("alias")
  val alias: String,

  @SerializedName("descComment")
  val descComment: String,

  @SerializedName("idCommentParent")
  val idCommentParent: Long?,
)
