/*
 * Help video gallery with a title, categories and VideoHelpR items, using mutable vars unlike the
 * sibling classes.
 */
package com.prinevio.azkarga.data.model.help.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GalleryHelpR (
    @SerializedName("categories")
    var categories: List<CategoryXHelpR>,
    @SerializedName("title")
    var title: String,
    @SerializedName("videos")
    var videos: List<VideoHelpR>):Serializable
