/*
 * Gson model for an update reference: a required file string and an optional version.
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

internal data class UpdateFileEntity(
    @SerializedName("version")
    val version: String?,
    @SerializedName("file")
    val file: String
)
