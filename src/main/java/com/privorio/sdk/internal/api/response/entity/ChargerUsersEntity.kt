/*
 * Gson reads JSON keys "id" and "users" into chargerId and userIds.
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

internal data class ChargerUsersEntity(
    @SerializedName("id") val chargerId: Long,
    @SerializedName("users") val userIds: List<Long>
)
