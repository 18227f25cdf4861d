/*
 * Grouped sessions reply: its data array becomes a list of SessionsGroupedDataResponse.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName

data class SessionsGroupedResponse(
    @SerializedName("data") val sessions: List<SessionsGroupedDataResponse>
)
