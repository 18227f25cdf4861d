/*
 * Help category with an icon, id and title, Serializable so FaqsHelpR can be serialized.
 */
package com.prinevio.azkarga.data.model.help.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CategoryHelpR(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    ):Serializable
