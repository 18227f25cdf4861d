/*
 * Holds the charger, date range and paging filters for a sessions lookup, and flattens them into a
 * string map of query parameters instead of a Gson body.
 */
package com.privorio.sdk.internal.api.request

import androidx.annotation.Keep
import java.util.HashMap
import java.util.concurrent.TimeUnit

@Keep
internal data class GetSessionsRequest(
    val chargerId: Long,
    val dateFromInMillis: Long,
    val dateToInMillis: Long,
    val limit: Int,
    val offset: Int
) {
    /**
     * Builds a new mutable map on each call, and truncates the dates from milliseconds to whole
     * seconds, so 1500999 ms becomes "1500".
     */
    fun toQueryMap(): HashMap<String, String> =
        hashMapOf(
            CHARGER to this.chargerId.toString(),
            START to TimeUnit.MILLISECONDS.toSeconds(this.dateFromInMillis).toString(),
            END to TimeUnit.MILLISECONDS.toSeconds(this.dateToInMillis).toString(),
            LIMIT to this.limit.toString(),
            OFFSET to this.offset.toString()
        )

    companion object {
        const val CHARGER = "charger_id"
        const val USER = "user_id"
        const val GROUP = "group_id"
        const val START = "start_date"
        const val END = "end_date"
        const val LIMIT = "limit"
        const val OFFSET = "offset"
        const val PAYMENTS = "payments"
    }
}
