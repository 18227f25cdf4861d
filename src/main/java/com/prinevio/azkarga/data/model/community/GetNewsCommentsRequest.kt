/*
 * Gson request for comments on a news item, with both ids nullable. The lastIdComment property is
 * sent under the JSON key lastIdResponse.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName

data class GetNewsCommentsRequest(
    @SerializedName("idNew") val idNew: Long?,
    @SerializedName("lastIdResponse") val lastIdComment: Long?
)
