package com.prinevio.azkarga.data.model.help.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VideoHelpR(
    @SerializedName("category_id")
    val categoryId: String,
    @SerializedName("url")
    val url: String
) : Serializable
