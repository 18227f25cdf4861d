/*
 * Carries a user profile's numeric id and name as parsed from JSON.
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

internal data class ChargerUserProfileEntity(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String
)
