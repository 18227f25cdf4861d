/*
 * Describes one highlighted item parsed by Gson, carrying display colours, image, texts and an
 * action pair.
 */
package com.prinevio.azkarga.data.model.moremobility

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Colours are kept as raw strings, so any conversion to colour values happens in the code that
 * reads them.
 */
data class MoreMobilityServiceInteresting(
    @SerializedName("id") val id: Int?,
    @SerializedName("backgroundColor") val backgroundColor: String?,
    @SerializedName("textColor") val textColor: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("action") val action: String?,
    @SerializedName("actionDetail") val actionDetail: String?,
) : Serializable
