/*
 * Serializable Gson model that groups badge history items under a year.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both properties default to null, so a missing key leaves null rather than an empty list.
 */
data class BadgeHistory(

    @SerializedName("year")
    val year: String? = null,

    @SerializedName("badges")
    val badges: List<BadgeHistoryItem>? = null

) : Serializable {
}
