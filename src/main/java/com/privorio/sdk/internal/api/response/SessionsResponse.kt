/*
 * Sessions reply whose data array maps to SessionDataResponse items, each wrapping an attributes
 * object.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName

data class SessionsResponse(
    @SerializedName("data") val sessions: List<SessionDataResponse>
)
