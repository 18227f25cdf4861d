/*
 * One FAQ entry: a question, a nested ResponseHelpR answer, its category id and a highlighted
 * flag.
 */
package com.prinevio.azkarga.data.model.help.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FaqHelpR(
    @SerializedName("category_id")
    val categoryId: String,
    @SerializedName("highlighted")
    val highlighted: Boolean,
    @SerializedName("id")
    val id: Int,
    @SerializedName("question")
    val question: String,
    @SerializedName("response")
    val response: ResponseHelpR
):Serializable
