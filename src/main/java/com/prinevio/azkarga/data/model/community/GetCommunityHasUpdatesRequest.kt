/*
 * Request body carrying an optional date string of the last news item, null when it is not given.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetCommunityHasUpdatesRequest(
    @SerializedName("lastNewsDate")
    val lastNewsDate: String? = null
): Serializable
