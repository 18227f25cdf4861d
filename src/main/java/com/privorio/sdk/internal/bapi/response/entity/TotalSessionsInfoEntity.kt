package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

/**
 * Data model to map API responses
 */
data class TotalSessionsInfoEntity(
    @SerializedName("last")
    val last: Int,
    @SerializedName("size")
    val size: Int
)
