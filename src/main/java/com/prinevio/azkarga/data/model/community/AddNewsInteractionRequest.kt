/*
 * Request body that reports a user's interactions with one news item.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName

/**
 * Each interaction field is nullable, so a request can carry any subset of them; answer is an Int,
 * not a Boolean.
 */
data class AddNewsInteractionRequest(
  @SerializedName("idNew")
  val idNew: Long,

  @SerializedName("like")
  val like: Boolean?,

  @SerializedName("save")
  val save: Boolean?,

  @SerializedName("share")
  val share: Boolean?,

  @SerializedName("answer")
  val answer: Int?,
)
