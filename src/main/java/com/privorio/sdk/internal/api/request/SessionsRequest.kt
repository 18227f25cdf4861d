/*
 * Gson body that wraps the cached charger session entities under the key sessions.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.cache.data.entity.ChargerSessionEntity

internal data class SessionsRequest (
    @SerializedName("sessions") val sessions: List<ChargerSessionEntity>
)
