/*
 * Gson-mapped banner with an image, a title and a description, all nullable and null by default.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable and uses var fields, so instances can be Java-serialized and changed
 * after parsing.
 */
data class HeroBanner(
    @SerializedName("image") var image: String?=null,
    @SerializedName("title") var title: String?=null,
    @SerializedName("description") var description: String?=null
) : Serializable
