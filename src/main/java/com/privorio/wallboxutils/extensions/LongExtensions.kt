package com.privorio.wallboxutils.extensions

import com.privorio.wallboxutils.date.PrivorioDateUtils
import org.joda.time.Period
import org.joda.time.PeriodType

fun Long?.toHexString(): String? = this?.let { java.lang.Long.toHexString(it) }

fun Long.parseSecondsToHoursAndMinutes(): Pair<Int, Int> {
    return if (this > 0L) {
        // The value is truncated to Int seconds. toStandardHours counts total hours, so days never
        // appear, and minutes come from the normalised period. For example, 3725 gives (1, 2).
        val period = Period(0, 0, this.toInt(), 0)
        val hours = period.toStandardHours().hours
        val minutes = period.normalizedStandard().minutes

        Pair(hours, minutes)
    } else Pair(0, 0)
}

fun Long.parseMillisToTimeString(): String {
    val today = PrivorioDateUtils.now()
    // The millis are truncated to Int, so this is correct only up to about 24.8 days. A time-only
    // Period between two instants keeps all whole hours in the hours field, so days never appear.
    val parsedTimeRemainder = today.plusMillis(this.toInt())
    val period = Period(today.millis, parsedTimeRemainder.millis, PeriodType.time())
    val hours = period.hours
    val minutes = period.minutes
    val seconds = period.seconds

    return when {
        // For example, 3_725_000 ms shows "1h 2m", 65_000 shows "1m 5s", and 500 shows "0s".
        hours > 0 -> "${hours}h ${minutes}m"
        minutes > 0 -> "${minutes}m ${seconds}s"
        else -> "${seconds}s"
    }
}
