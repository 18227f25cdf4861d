/*
 * Gallery category with an id, title and description, Serializable as GalleryHelpR's serialization
 * requires.
 */
package com.prinevio.azkarga.data.model.help.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CategoryXHelpR(
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
):Serializable
