/*
 * Static date and time helpers built around PrivorioDate, using Joda-Time for patterns, parsing
 * and period counts, and Android's DateFormat for text that follows device settings. The
 * period-range builders set a start from a year or month, put the end one millisecond before the
 * next period, and clamp that end to now() if it lies in the future. The "between" counters wrap
 * each PrivorioDate's millis in a Joda DateTime and count whole units. Schedule strings of the
 * form "HHmm" convert to and from millis that carry only a time of day. Parsing and formatting
 * take a utc flag that decides whether the Joda formatter is pinned to UTC.
 */
package com.privorio.wallboxutils.date

import android.content.Context
import android.text.format.DateFormat
import com.privorio.wallboxutils.OSVersionUtils
import com.privorio.wallboxutils.extensions.localeDefault
import java.sql.Date
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes
import org.joda.time.Months
import org.joda.time.Seconds
import org.joda.time.Years
import org.joda.time.format.DateTimeFormat.forPattern
import kotlin.Pair as IntPair

class PrivorioDateUtils {

    /**
     * Joda pattern strings; in CLOUD_DATE_TIME_FORMAT the quoted 'T' is literal and Z prints the
     * offset without a colon, such as +0000.
     */
    object Format {
        const val HOURS_24H = "H"
        const val HOURS_AMPM = "h a"
        const val SIMPLE_TIME = "HH:mm"
        const val DATE = "yyyy-MM-dd"
        const val DATE_AND_TIME = "yyyy-MM-dd HH:mm:ss"

        const val MONTH_YEAR = "MMMM-yyyy"

        const val CLOUD_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"

    }

    companion object {

        /**
         * The end is one millisecond before the same moment a year later, so it is the last
         * instant of that year; for the current year it becomes now(), so the range never reaches
         * into the future.
         */
        fun getYearStartEndDates(year: Int): IntPair<PrivorioDate, PrivorioDate> {
            val yearStart = PrivorioDate().withYear(year).withMonthOfYear(1).withDayAtStartOfMonth()
            val yearEnd = yearStart.plusYears(1).minusMillis(1).let {
                if (it.isAfterNow) now() else it
            }
            return IntPair(yearStart, yearEnd)
        }

        /**
         * Same computation as getYearStartEndDates; both ends go through formatDate with DATE, so
         * a clamped end shows today's date.
         */
        fun getYearStartEndDatesFormatted(year: Int): IntPair<String, String> {
            val yearStart = PrivorioDate().withYear(year).withMonthOfYear(1).withDayAtStartOfMonth()
            val yearEnd = yearStart.plusYears(1).minusMillis(1).let {
                if (it.isAfterNow) now() else it
            }
            return IntPair(formatDate(yearStart), formatDate(yearEnd))
        }

        /**
         * plusMonths then minusMillis(1) gives the last instant of the month whatever its length,
         * and is clamped to now() for the current month.
         */
        fun getMonthStartEndDates(year: Int, month: Int): IntPair<PrivorioDate, PrivorioDate> {
            val monthStart = PrivorioDate().withYear(year).withMonthOfYear(month).withDayAtStartOfMonth()
            val monthEnd = monthStart.plusMonths(1).minusMillis(1).let {
                if (it.isAfterNow) now() else it
            }
            return IntPair(monthStart, monthEnd)
        }

        fun getMonthStartEndDatesFormatted(year: Int, month: Int): IntPair<String, String> {
            val monthStart = PrivorioDate().withYear(year).withMonthOfYear(month).withDayAtStartOfMonth()
            val monthEnd = monthStart.plusMonths(1).minusMillis(1).let {
                if (it.isAfterNow) now() else it
            }
            return IntPair(formatDate(monthStart), formatDate(monthEnd))
        }

        /**
         * Built with false as the second argument, like scheduleTimeFromMillis, so both read the
         * hour in the same zone.
         */
        fun getHourOfDay(millis: Long): Int {
            return PrivorioDate(millis, false).hourOfDay
        }

        fun getMinuteOfHour(millis: Long): Int {
            return PrivorioDate(millis, false).minuteOfHour
        }

        fun formatDateTime(date: PrivorioDate): String {
            return formatDate(date, Format.DATE_AND_TIME)
        }

        /**
         * UTC formatting applies only when the date's zone equals DateTimeZone.UTC; otherwise the
         * formatter has no zone and prints in Joda's default zone, not necessarily the date's own.
         */
        fun formatDate(date: PrivorioDate, format: String = Format.DATE): String {
            return format(date.millis, format, date.timeZone == DateTimeZone.UTC)
        }

        fun formatMonthYear(date: PrivorioDate): String {
            return formatDate(date, Format.MONTH_YEAR)
        }

        /**
         * utc defaults to true here, unlike formatDate, which takes the flag from the date's zone.
         */
        fun format(millis: Long, format: String, utc: Boolean = true): String {
            return (if (utc) forPattern(format).withZoneUTC() else forPattern(format)).print(millis)
        }

        fun nowMillis(): Long {
            return System.currentTimeMillis()
        }

        fun now(local: Boolean = true): PrivorioDate {
            return PrivorioDate(local)
        }

        /**
         * DateTime(millis) uses the default zone; the count is whole units, truncated, and
         * negative when the end is before the start.
         */
        fun yearsBetween(dateTimeStart: PrivorioDate, dateTimeEnd: PrivorioDate): Int {
            return Years.yearsBetween(
                DateTime(dateTimeStart.millis), DateTime(
                    dateTimeEnd.millis
                )
            ).years
        }

        fun monthsBetween(dateTimeStart: PrivorioDate, dateTimeEnd: PrivorioDate): Int {
            return Months.monthsBetween(
                DateTime(dateTimeStart.millis), DateTime(
                    dateTimeEnd.millis
                )
            ).months
        }

        /**
         * Counts full days only, so two instants 23 hours apart give 0.
         */
        fun daysBetween(dateTimeStart: PrivorioDate, dateTimeEnd: PrivorioDate): Int {
            return Days.daysBetween(
                DateTime(dateTimeStart.millis), DateTime(
                    dateTimeEnd.millis
                )
            ).days
        }

        fun hoursBetween(dateTimeStart: PrivorioDate, dateTimeEnd: PrivorioDate): Int {
            return Hours.hoursBetween(
                DateTime(dateTimeStart.millis),
                DateTime(dateTimeEnd.millis)
            ).hours
        }

        fun minutesBetween(dateTimeStart: PrivorioDate, dateTimeEnd: PrivorioDate): Int {
            return Minutes.minutesBetween(
                DateTime(dateTimeStart.millis),
                DateTime(dateTimeEnd.millis)
            ).minutes
        }

        fun secondsBetween(dateTimeStart: PrivorioDate, dateTimeEnd: PrivorioDate): Int {
            return Seconds.secondsBetween(
                DateTime(dateTimeStart.millis),
                DateTime(dateTimeEnd.millis)
            ).seconds
        }

        fun localDateMillis(year: Int, month: Int, day: Int): Long {
            return PrivorioDate(false)
                .withYear(year)
                .withMonthOfYear(month)
                .withDayOfMonth(day)
                .withTimeAtStartOfDay()
                .millis
        }

        /**
         * Anchored on epoch millis 0, so only the time of day in the result means anything;
         * callers should compare hours and minutes, not full dates.
         */
        fun localTimeMillis(hour: Int, minute: Int): Long {
            return PrivorioDate(millis = 0, utc = false).withTime(hour, minute).millis
        }

        /**
         * java.sql.Date extends java.util.Date, so Android's locale-aware formatters accept it.
         */
        fun localeDateFormat(context: Context, dateMillis: Long): String {
            return DateFormat.getDateFormat(context).format(Date(dateMillis))
        }

        fun localeDateMediumFormat(context: Context, dateMillis: Long): String {
            return DateFormat.getMediumDateFormat(context).format(Date(dateMillis))
        }

        fun localeTimeFormat(context: Context, timeMillis: Long): String {
            return DateFormat.getTimeFormat(context).format(Date(timeMillis))
        }

        /**
         * With pattern "H", hour 7 prints as "7"; with "h a" it prints as "7 AM" or the locale's
         * marker. Formatting uses no UTC pinning, to match the local construction.
         */
        fun localeHourFormat(context: Context, hour: Int): String {
            val is24h = localeIs24h(context)
            return format(
                PrivorioDate(millis = 0, utc = false).withTime(hour, 0).millis,
                format = if (is24h) Format.HOURS_24H else Format.HOURS_AMPM,
                false
            )
        }

        fun localeIs24h(context: Context): Boolean {
            return DateFormat.is24HourFormat(context)
        }

        fun getDateFormatted(year: Int, month: Int, day: Int): String {
            return formatDate(PrivorioDate().withYear(year).withMonthOfYear(month).withDayOfMonth(day).withTimeAtStartOfDay())
        }

        fun getTodayDateFormatted(): String {
            return formatDate(now())
        }

        fun getDefaultTimeZone(): String {
            return DateTimeZone.getDefault().toString()
        }

        /**
         * Expects exactly four characters "HHmm": "0730" gives hour 7, minute 30. Any other length
         * returns 0, and non-digit content makes toInt throw NumberFormatException.
         */
        fun localTimeMillisFromScheduleTime(scheduleTime: String): Long {
            return if (scheduleTime.length == 4) {
                val hour = scheduleTime.substring(0, 2).toInt()
                val minute = scheduleTime.substring(2, 4).toInt()
                localTimeMillis(hour, minute)
            } else {
                0
            }
        }

        /**
         * parseDateTime throws IllegalArgumentException when the string does not match the
         * pattern; only the parsed instant's millis are passed to PrivorioDate.
         */
        fun parse(dateString: String, utcZone: Boolean = true, format: String): PrivorioDate {
            return PrivorioDate(
                (if (utcZone) forPattern(format).withZoneUTC() else forPattern(
                    format
                )).parseDateTime(dateString).millis
            )
        }

        /**
         * With the default utcZone, "yyyy-MM-dd" text yields millis for midnight UTC of that day.
         */
        fun parseDateToMillis(dateString: String, utcZone: Boolean = true): Long {
            return parse(dateString, utcZone, Format.DATE).millis

        }

        /**
         * Inverse of localTimeMillisFromScheduleTime: each field is zero-padded to two digits, so
         * 7:05 gives "0705".
         */
        fun scheduleTimeFromMillis(millis: Long): String {
            return PrivorioDate(millis, false).let {
                it.hourOfDay.toString().padStart(2, '0') +
                    it.minuteOfHour.toString().padStart(2, '0')
            }
        }

        /**
         * java.time's WeekFields is used on Oreo and later; older releases fall back to Calendar,
         * and both compare the locale's first weekday to Monday.
         */
        fun isMondayFirstDayOfTheWeek(locale: Locale = localeDefault): Boolean {
            return if (OSVersionUtils.isOreoOrGreater()) {
                WeekFields.of(locale).firstDayOfWeek == DayOfWeek.MONDAY
            } else {
                Calendar.getInstance(locale).firstDayOfWeek == Calendar.MONDAY
            }
        }
    }
}
