/*
 * Gson body that wraps the cached charger schedule entities under the key schedules.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.cache.data.entity.ChargerScheduleEntity

internal data class SchedulesRequest (
    @SerializedName("schedules") val schedules: List<ChargerScheduleEntity>
)
