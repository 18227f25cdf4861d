/*
 * Holds one section entry parsed from JSON by Gson. Every property is nullable, so callers must
 * handle keys absent from the payload.
 */
package com.prinevio.azkarga.data.model.moremobility

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java Serializable lets whole instances be stored in a Bundle or Intent; the SerializedName keys,
 * not the property names, decide the JSON mapping.
 */
data class MoreMobilitySection(
    @SerializedName("sectionId") val sectionId: Long?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("action") val action: String?,
    @SerializedName("actionDetail") val actionDetail: String?,
) : Serializable
