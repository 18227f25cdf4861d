/*
 * Gson body describing one attached image; every field is sent as a string, including its size.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

internal data class ReportImageRequest (
    @SerializedName("name") val name: String,
    @SerializedName("extension") val extension: String,
    @SerializedName("bytes") val bytes: String,
    @SerializedName("size") val size: String,
)
