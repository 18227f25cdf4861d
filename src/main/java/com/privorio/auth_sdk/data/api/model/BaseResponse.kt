/*
 * Gson model for a response body whose top-level "data" object may be absent, giving null.
 */
package com.privorio.auth_sdk.data.api.model

import com.google.gson.annotations.SerializedName

internal data class BaseResponse<T>(
    @SerializedName("data") val data: BaseResponseData<T>?
)
