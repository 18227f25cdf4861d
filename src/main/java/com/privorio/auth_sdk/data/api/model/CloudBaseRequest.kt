/*
 * Request body whose payload is serialized under the "data" key, the same key the response model
 * reads.
 */
package com.privorio.auth_sdk.data.api.model

import com.google.gson.annotations.SerializedName

internal data class CloudBaseRequest<T>(
    @SerializedName("data") val request: CloudBaseRequestData<T>
)
