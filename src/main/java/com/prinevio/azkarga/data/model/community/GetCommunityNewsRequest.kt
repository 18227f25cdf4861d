/*
 * News query with a required seeSaved flag; idNew and lastIdNews are nullable but have no default,
 * so every caller must pass both.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName

data class GetCommunityNewsRequest(
    @SerializedName("seeSaved")
    val seeSaved: Boolean,
    @SerializedName("idNew")
    val idNew: Long?,
    @SerializedName("lastIdNews")
    val lastIdNews: Long?,
)
