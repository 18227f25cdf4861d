/*
 * Reply whose capitalised "News" JSON key maps to hasNews, which stays null when the key is
 * absent.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetCommunityHasUpdatesResponse(
    @SerializedName("News")
    val hasNews: Boolean? = null
): Serializable
