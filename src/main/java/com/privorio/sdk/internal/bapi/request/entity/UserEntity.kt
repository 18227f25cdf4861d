/*
 * Gson request body for a user: id under "usid", email, profile under "prof", and the pin sent as
 * a JSON number rather than a string.
 */
package com.privorio.sdk.internal.bapi.request.entity

import com.google.gson.annotations.SerializedName

internal data class UserEntity(@SerializedName("usid") val userId: Long,
                               @SerializedName("email") val email: String,
                               @SerializedName("pin") val pin: Int,
                               @SerializedName("prof") val profile: String)
