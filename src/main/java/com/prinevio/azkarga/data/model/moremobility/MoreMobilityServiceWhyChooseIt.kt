/*
 * Holds one JSON entry with an id, icon, card format, title and description, read by Gson through
 * the serialized names and Serializable for Java serialization.
 */
package com.prinevio.azkarga.data.model.moremobility

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MoreMobilityServiceWhyChooseIt(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("cardFormat")
    val cardFormat: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?
): Serializable
