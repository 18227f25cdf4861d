/*
 * Gson target for a JSON reply whose schedules array becomes a module-internal list of
 * ScheduleApiEntity.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.ScheduleApiEntity

internal data class SchedulesResponse(
    @SerializedName("schedules")
    val schedules: List<ScheduleApiEntity>
)
