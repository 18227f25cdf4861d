/*
 * Gson model pairing a cupr id with a nullable flag for commenting.
 */
package com.prinevio.azkarga.data.model.comment

import com.google.gson.annotations.SerializedName

data class CuprAllowed(
    @SerializedName("cuprId")
    val cuprId: Long? = null,

    @SerializedName("isAllowedToComment")
    val isAllowedToComment: Boolean? = null
)
