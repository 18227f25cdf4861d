/*
 * Gson model pairing a numeric id with a description string read from JSON.
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

data class ServiceTopicEntity(
    @SerializedName("id")
    val id: Long,
    @SerializedName("description")
    val description: String
)
