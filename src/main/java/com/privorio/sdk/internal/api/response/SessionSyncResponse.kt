/*
 * Adds an optional count key to a reply and passes error and code on to BaseResponse.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName

class SessionSyncResponse(
    @SerializedName("count")
    val count: Int? = null,
    error: Boolean, code: Int
) : BaseResponse(error, code)
