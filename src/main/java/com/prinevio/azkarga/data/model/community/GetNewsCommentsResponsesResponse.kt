/*
 * Gson-parsed reply whose answers JSON array maps to a list of CommentResponse objects.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName

class GetNewsCommentsResponsesResponse(
    @SerializedName("answers") val answers: List<CommentResponse>
)
