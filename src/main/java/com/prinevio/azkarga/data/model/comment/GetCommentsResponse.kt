/*
 * Gson model for the body of a comments response.
 */
package com.prinevio.azkarga.data.model.comment

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a body missing either key still yields empty lists.
 */
data class GetCommentsResponse (
    @SerializedName(value = "listComments")
    val listComments: List<Comment> = emptyList(),

    @SerializedName(value = "listCuprsAllowed")
    val listCuprsAllowed: List<CuprAllowed> = emptyList(),
)
