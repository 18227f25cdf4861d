/*
 * Wraps one session item: Gson reads its attributes object into a SessionEntity.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.SessionEntity

data class SessionDataResponse(
    @SerializedName("attributes")
    val attributes: SessionEntity
)
