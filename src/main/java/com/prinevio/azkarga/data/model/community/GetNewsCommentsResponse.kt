/*
 * Gson-parsed reply whose comments JSON array maps to a list of Comment objects.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName

data class GetNewsCommentsResponse(
    @SerializedName("comments")
    val comments: List<Comment>
)
