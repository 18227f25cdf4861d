/*
 * Gson maps the JSON keys title, subTitle and image onto one benefit, and only title is declared
 * non-null.
 */
package com.prinevio.azkarga.data.model.miPrinevio

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetBenefit(
    @SerializedName("title")
    val title: String,
    @SerializedName("subTitle")
    val subTitle: String?,
    @SerializedName("image")
    val image: Int?,
) : Serializable
