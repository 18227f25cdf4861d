/*
 * Wraps the list of CommunityNews items read from the "listNews" key.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName

data class GetCommunityNewsResponse(
    @SerializedName("listNews")
    val listNews: List<CommunityNews>,
)
