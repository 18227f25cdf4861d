package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

/**
 * Base request envelope for cloud API requests.
 */
internal data class CloudBaseRequest<T>(
    @SerializedName("data")
    val request: T
)
