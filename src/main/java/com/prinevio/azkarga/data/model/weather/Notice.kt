package com.prinevio.azkarga.data.model.weather

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other weather models this is not Serializable, so it cannot be passed as
 * Serializable.
 */
data class Notice(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("type")
    val type: Int
)
