/*
 * Maps user JSON fields by their Gson serialized names; only pin is declared nullable.
 */
package com.privorio.sdk.internal.cache.data.entity

import com.google.gson.annotations.SerializedName

internal data class PrivorioUserDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("pin")
    val pin: String?,
    @SerializedName("email")
    val email: String
)
