/*
 * Request payload written as id, type and attributes; id defaults to null, so callers can leave it
 * out.
 */
package com.privorio.auth_sdk.data.api.model

import com.google.gson.annotations.SerializedName

internal data class CloudBaseRequestData<T>(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String,
    @SerializedName("attributes") val attributes: T?
)
