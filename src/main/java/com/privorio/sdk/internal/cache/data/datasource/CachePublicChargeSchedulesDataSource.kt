/*
 * Declares the cache contract for saving, reading and deleting a public charge schedule; omitted
 * schedule ids default to -1.
 */
package com.privorio.sdk.internal.cache.data.datasource

import com.privorio.sdk.internal.cache.data.entity.PublicChargeScheduleEntity

internal interface CachePublicChargeSchedulesDataSource {
    fun savePublicChargeSchedule(entity: PublicChargeScheduleEntity)
    fun getPublicChargeSchedule(scheduleId: Long? = -1): PublicChargeScheduleEntity?
    fun deletePublicChargeSchedule(scheduleId: Long? = -1)
}
