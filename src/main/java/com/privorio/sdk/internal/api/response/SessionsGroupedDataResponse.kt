/*
 * One item of a grouped sessions list; Gson reads its attributes object into a
 * SessionGroupedEntity.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.SessionGroupedEntity

data class SessionsGroupedDataResponse(
    @SerializedName("attributes")
    val attributes : SessionGroupedEntity
)
