/*
 * Reports whether an update is available, with the current and latest version strings parsed from
 * JSON.
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

internal data class CheckUpdateEntity(
    @SerializedName("updateAvailable") val updateAvailable: Boolean,
    @SerializedName("currentVersion") val currentVersion: String,
    @SerializedName("latestVersion") val latestVersion: String
)
