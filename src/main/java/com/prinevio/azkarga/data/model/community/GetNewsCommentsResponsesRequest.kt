/*
 * Gson request keyed by a parent comment id, with both fields nullable. Its lastIdResponse is an
 * Int, while GetNewsCommentsRequest uses a Long.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName

class GetNewsCommentsResponsesRequest(
    @SerializedName("idCommentParent") val idCommentParent: Long?,
    @SerializedName("lastIdResponse") val lastIdResponse: Int?
)
