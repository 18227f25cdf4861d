/*
 * Request body holding the id of the comment to delete and an optional date string, which is null
 * when left out.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName

data class DeleteNewsCommentsRequest(
    @SerializedName("commentId")
    val commentId: Long,
    @SerializedName("date")
    val date: String? = null,
)
