package com.privorio.wallboxutils.date

import com.privorio.wallboxutils.logger.PrivorioLog
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.IllegalFieldValueException
import org.joda.time.MutableDateTime

/**
 * Represents our Datetime, a wrapped holder of the Joda-time library. Time is stored in Epoch Milliseconds together
 * with a time zone, which helps the switching to/from UTC/Local, so this actually represents an Epoch Milliseconds
 * (long)
 *
 * @constructor Creates a DateTime with the given millis, or the current time if none is given
 * @param millis the millis of a date
 */
class PrivorioDate @JvmOverloads constructor(
    millis: Long? = null,
        val timezone: String? = DateTimeZone.UTC.toString()
) {
    /**
     * Time from the epoch in milliseconds Unix time
     */
    var millis: Long = 0

    /**
     * @return time from the epoch in seconds Unix time
     */
    var seconds: Long
        private set

    /**
     * @return day of week in the time zone, calculated when the date is created or moved by an add method, with
     * Sunday as 0
     */
    var dayOfWeek: Int
        private set

    /**
     * @return day of month in the time zone, calculated when the date is created or moved by an add method
     */
    var dayOfMonth: Int
        private set

    /**
     * @return day of year in the time zone, calculated when the date is created or moved by an add method
     */
    var dayOfYear: Int
        private set

    /**
     * @return month of year in the time zone, calculated when the date is created or moved by an add method
     */
    var monthOfYear: Int
        private set

    /**
     * @return year in the time zone, calculated when the date is created or moved by an add method
     */
    var year: Int
        private set

    /**
     * @return hour of day in the time zone, calculated when the date is created or moved by an add method
     */
    var hourOfDay: Int
        private set

    /**
     * @return minute of hour in the time zone, calculated when the date is created or moved by an add method
     */
    var minuteOfHour: Int
        private set

    /**
     * timezone is nullable, and forID(null) returns the JVM default zone, so a null id gives a
     * local date rather than a UTC one.
     */
    val timeZone: DateTimeZone = DateTimeZone.forID(timezone)

    init {
        // Falls back to the current time when no millis are given
        val newDate = millis ?: DateTime.now(timeZone).millis
        // The same instant is used for every derived field below, so they all describe one moment
        // even when millis falls back to the current time.
        this.millis = newDate
        // Integer division truncates toward zero, so 1999 ms gives 1 s and -1500 ms gives -1 s,
        // not -2.
        seconds = newDate / 1000
        // Joda numbers Monday as 1 through Sunday as 7, so the modulo turns Sunday into 0 and
        // leaves Monday to Saturday as 1 to 6.
        dayOfWeek = DateTime(
                newDate,
                timeZone
        ).dayOfWeek % 7
        dayOfMonth = DateTime(this.millis, timeZone).dayOfMonth
        dayOfYear = DateTime(this.millis, timeZone).dayOfYear
        monthOfYear = DateTime(this.millis, timeZone).monthOfYear
        year = DateTime(this.millis, timeZone).year
        hourOfDay = DateTime(this.millis, timeZone).hourOfDay
        minuteOfHour = DateTime(this.millis, timeZone).minuteOfHour
    }

    /**
     * Creates a PrivorioDate set to the current time in UTC or local if parameter utc=false
     *
     * @param utc Bool
     */
    constructor(utc: Boolean) : this(timezone = if (utc) DateTimeZone.UTC.toString() else DateTimeZone.getDefault().toString()) {}

    /**
     * Creates a new UTC PrivorioDate set to the given date.
     *
     * @param dateTime The UTC Privorio date instance
     */
    constructor(dateTime: PrivorioDate) : this(dateTime.millis, DateTimeZone.UTC.toString()) {}

    /**
     * Creates a new UTC or local PrivorioDate set to the given date.
     *
     * @param dateTime The Privorio date instance
     * @param utc      Bool
     */
    constructor(dateTime: PrivorioDate, utc: Boolean) : this(
        dateTime.millis,
        if (utc) DateTimeZone.UTC.toString() else DateTimeZone.getDefault().toString()
    ) {
    }

    /**
     * Creates a PrivorioDate set to a UTC or local time in millis.
     *
     * @param millis Time from the epoch in milliseconds specified with a time zone UTC or local
     * @param utc  true UTC time zone OR local time zone false
     */
    constructor(millis: Long?, utc: Boolean) : this(millis, if (utc) DateTimeZone.UTC.toString() else DateTimeZone.getDefault().toString()) {}

    /**
     * @param hour The hour to check
     * @return the first hour from the given one that can be set on this date in the time zone, or 24 if none can
     */
    private fun getValidHour(hour: Int): Int {
        var hour = hour
        // An hour falls in a daylight saving gap when that local time does not exist on this date,
        // and setting it throws. The loop stops at 24 even if it is still invalid, so a later
        // withHourOfDay(24) will throw instead of looping forever.
        while (!isAValidHour(hour) && hour < 24) {
            hour++
        }
        return hour
    }

    /**
     * @param hour The hour to check
     * @return true if hour can be set on this date in the time zone
     */
    private fun isAValidHour(hour: Int): Boolean {
        try {
            // The result is discarded; the call only tests whether Joda accepts this hour on this
            // date in this time zone.
            DateTime(millis, timeZone).withHourOfDay(hour)
            // Valid Hour
            return true
        } catch (illegalFieldValueEx: IllegalFieldValueException) {
            // Not valid hour
            PrivorioLog.warning(illegalFieldValueEx.cause.toString())
            // A failed check is logged and reported as false rather than rethrown, so getValidHour
            // can step to the next hour.
            return false
        }
    }

    private fun updateFields() {
        val date = DateTime(millis, timeZone)
        seconds = millis / 1000
        dayOfWeek = date.dayOfWeek % 7
        dayOfMonth = date.dayOfMonth
        dayOfYear = date.dayOfYear
        monthOfYear = date.monthOfYear
        year = date.year
        hourOfDay = date.hourOfDay
        minuteOfHour = date.minuteOfHour
    }

    /**
     * @param days days to add to the current Privorio date
     */
    fun addDays(days: Int) {
        val date = DateTime(millis, timeZone).plusDays(days)
        // millis changes here, and seconds, dayOfWeek and the other calendar fields are
        // recalculated from it.
        millis = date.millis
        updateFields()
    }

    /**
     * @param minutes minutes to add to the current Privorio date
     */
    fun addMinutes(minutes: Int) {
        val date = DateTime(millis, timeZone).plusMinutes(minutes)
        millis = date.millis
        updateFields()
    }

    /**
     * @param months months to add to the current Privorio date
     */
    fun addMonths(months: Int) {
        val date = DateTime(millis, timeZone).plusMonths(months)
        millis = date.millis
        updateFields()
    }

    /**
     * @param weeks Weeks to add to the current Privorio date
     */
    fun addWeeks(weeks: Int) {
        val date = DateTime(millis, timeZone).plusWeeks(weeks)
        millis = date.millis
        updateFields()
    }

    /**
     * @param dateTime PrivorioDate the Privorio date to compare
     * @return returns true if it is after the given date, false if not
     */
    fun isAfter(dateTime: PrivorioDate): Boolean {
        // This compares instants only; two dates in different zones with equal millis are not
        // after each other.
        return millis > dateTime.millis
    }

    /**
     * @return returns true if the date is after the current time
     */
    val isAfterNow: Boolean
        get() = millis > DateTime.now(timeZone).millis

    /**
     * @return returns true if the date is before the current time
     */
    val isBeforeNow: Boolean
        get() = millis < DateTime.now(timeZone).millis

    /**
     * @param days Days to remove the current PrivorioDate object
     * @return returns a new Privorio date with the new timestamp
     */
    fun minusDays(days: Int): PrivorioDate {
        val newDateTime = DateTime(millis, timeZone).minusDays(days)
        // The result keeps this date's zone id, and this instance is left unchanged.
        return PrivorioDate(newDateTime.millis, timezone)
    }

    /**
     * @param millis millis to remove the current PrivorioDate object
     * @return returns a new Privorio date with the new timestamp
     */
    fun minusMillis(millis: Long): PrivorioDate {
        // Raw millisecond arithmetic ignores zone rules, so subtracting across a daylight saving
        // change does not shift local wall time by whole hours.
        return PrivorioDate(this.millis - millis, timezone)
    }

    /**
     * @param minutes minutes to remove the current PrivorioDate object
     * @return returns a new Privorio date with the new timestamp
     */
    fun minusMinutes(minutes: Int): PrivorioDate {
        val newDateTime = DateTime(millis, timeZone).minusMinutes(minutes)
        return PrivorioDate(newDateTime.millis, timezone)
    }

    /**
     * @param days Days to add to the current PrivorioDate object
     * @return returns a new Privorio date with the new timestamp
     */
    fun plusDays(days: Int): PrivorioDate {
        // Day arithmetic follows local calendar days, so across a daylight saving change one day
        // can be 23 or 25 hours of millis.
        val newDateTime = DateTime(millis, timeZone).plusDays(days)
        return PrivorioDate(newDateTime.millis, timezone)
    }

    /**
     * @param hours hours to add to the current PrivorioDate object
     * @return the new PrivorioDate object
     */
    fun plusHours(hours: Int): PrivorioDate {
        val newDateTime = DateTime(millis, timeZone).plusHours(hours)
        return PrivorioDate(newDateTime.millis, timezone)
    }

    /**
     * @param millis Millis to add to the current PrivorioDate object
     * @return returns a new Privorio date with the new timestamp
     */
    fun plusMillis(millis: Int): PrivorioDate {
        val newDateTime = DateTime(this.millis, timeZone).plusMillis(millis)
        return PrivorioDate(newDateTime.millis, timezone)
    }

    /**
     * @param minutes minutes to add to the current PrivorioDate object
     * @return returns a new Privorio date with the new timestamp
     */
    fun plusMinutes(minutes: Int): PrivorioDate {
        val newDateTime = DateTime(millis, timeZone).plusMinutes(minutes)
        return PrivorioDate(newDateTime.millis, timezone)
    }

    /**
     * @param months Months to add to the current PrivorioDate object
     * @return the new PrivorioDate object
     */
    fun plusMonths(months: Int): PrivorioDate {
        val newDateTime = DateTime(millis, timeZone).plusMonths(months)
        return PrivorioDate(newDateTime.millis, timezone)
    }

    /**
     * @param seconds Seconds to add to the current PrivorioDate Object
     * @return returns a new Privorio date with the new timestamp
     */
    fun plusSeconds(seconds: Int): PrivorioDate {
        val newDateTime = DateTime(millis, timeZone).plusSeconds(seconds)
        return PrivorioDate(newDateTime.millis, timezone)
    }

    /**
     * @param years years to add to the current PrivorioDate object
     * @return returns a new date object with the years added
     */
    fun plusYears(years: Int): PrivorioDate {
        val newDateTime = DateTime(millis, timeZone).plusYears(years)
        return PrivorioDate(newDateTime.millis, timezone)
    }

    /**
     * @return a PrivorioDate set to local time zone with the same time as the current date
     */
    fun toLocalDate(): PrivorioDate {
        // Converts to the JVM default zone at the time of the call; the instant is unchanged.
        return PrivorioDate(this, false)
    }

    /**
     * @return the hour and minute of the date as a zero padded "HHmm" string
     */
    fun toScheduleTimeFormat(): String {
        // Example: 9:05 gives "0905". Uses the stored fields, which addDays and addMinutes keep
        // up to date.
        return hourOfDay.toString().padStart(2, '0') + minuteOfHour.toString().padStart(2, '0')
    }

    override fun toString(): String {
        // Formatting uses the stored zone id, so the ISO string carries that zone's offset while
        // millis stays the same instant.
        val formatter = DateTime(millis, DateTimeZone.forID(timezone))
        return formatter.toString()
    }

    /**
     * @return a PrivorioDate set to UTC time zone with the same time as the current date
     */
    fun toUtcDate(): PrivorioDate {
        // The single-argument constructor always uses UTC, whatever zone this date has.
        return PrivorioDate(this)
    }

    /**
     * @return returns the last millisecond of the month
     */
    fun withDayAtEndOfMonth(): PrivorioDate {
        // Example: within March this gives midnight on April 1 minus 1 ms, the last millisecond of
        // March 31 in this zone.
        return PrivorioDate(
                PrivorioDate(millis, timezone).withDayAtStartOfMonth().plusMonths(1).minusMillis(1).millis, timezone)
    }

    /**
     * @return returns the PrivorioDate set to the first day of the month at start of day
     */
    fun withDayAtStartOfMonth(): PrivorioDate {
        // withTimeAtStartOfDay picks the first valid instant of the day, which may not be midnight
        // if midnight is skipped by a daylight saving change.
        val date = DateTime(millis, timeZone).withDayOfMonth(1).withTimeAtStartOfDay()
        return PrivorioDate(date.millis, timezone)
    }

    /**
     * @param day day of month
     * @return the PrivorioDate set to the current UTC or local but with day of month
     */
    fun withDayOfMonth(day: Int): PrivorioDate {
        // Joda throws IllegalFieldValueException if day is not valid for this month, for example
        // 31 in April.
        val date = DateTime(millis, timeZone).withDayOfMonth(day)
        return PrivorioDate(date.millis, timezone)
    }

    /**
     * @param day The day of week
     * @return the PrivorioDate set to the current UTC or local DateTime but with day of week
     */
    fun withDayOfWeek(day: Int): PrivorioDate {
        // Unlike the dayOfWeek property, this takes Joda's 1 to 7 with Monday as 1; 0 is rejected.
        val date = DateTime(millis, timeZone).withDayOfWeek(day)
        return PrivorioDate(date.millis, timezone)
    }

    /**
     * @param day Day of the year
     * @return returns a PrivorioDate set to the current date time but with day of year
     */
    fun withDayOfYear(day: Int): PrivorioDate {
        val date = DateTime(millis, timeZone).withDayOfYear(day)
        return PrivorioDate(date.millis, timezone)
    }

    /**
     * @param hour Hour of the day the given hour could not be valid, in this case, it will return the next time
     *             after it
     * @return a PrivorioDate set to current UTC or local date time but with hour of day
     */
    fun withHourOfDay(hour: Int): PrivorioDate {
        // The hour is moved forward past a daylight saving gap before being set, so a skipped
        // local hour yields the next valid one.
        val validHour = getValidHour(hour)
        val date = DateTime(millis, timeZone).withHourOfDay(validHour)
        return PrivorioDate(date.millis, timezone)
    }

    /**
     * @param minute Minute of the hour
     * @return returns a PrivorioDate set to the current UTC or local date time but with minute of hour
     */
    fun withMinuteOfHour(minute: Int): PrivorioDate {
        val date = DateTime(millis, timeZone).withMinuteOfHour(minute)
        return PrivorioDate(date.millis, timezone)
    }

    /**
     * @param month Month of year
     * @return returns a PrivorioDate set to the current UTC or local date time but with month of year
     */
    fun withMonthOfYear(month: Int): PrivorioDate {
        val date = DateTime(millis, timeZone).withMonthOfYear(month)
        return PrivorioDate(date.millis, timezone)
    }

    /**
     * @return a PrivorioDate set to the current UTC or local time but with second at start of minute
     */
    fun withSecondAtStartOfMinute(): PrivorioDate {
        val date = DateTime(millis, timeZone).withSecondOfMinute(0)
        return PrivorioDate(date.millis, timezone)
    }

    /**
     * @param hour   Hour of the day
     * @param minute Minute of the hour
     * @return the PrivorioDate set to the current date in its time zone, with the given values of time at hour AND
     * minute.
     */
    fun withTime(hour: Int, minute: Int): PrivorioDate {
        val validHour = getValidHour(hour)
        // The hour is corrected before the minute is applied; the minute itself is not checked for
        // validity.
        val date = DateTime(millis, timeZone).withHourOfDay(validHour).withMinuteOfHour(minute)
        return PrivorioDate(date.millis, timezone)
    }

    /**
     * @return returns the date at the next start of day minus one millisecond, this turns the PrivorioDate into the
     * end of the day
     */
    fun withTimeAtEndOfDay(): PrivorioDate {
        // Example: for any time on June 3, this gives midnight June 4 minus 1 ms, the last
        // millisecond of June 3 in this zone.
        val date = DateTime(millis, timeZone).withTimeAtStartOfDay().plusDays(1).minusMillis(1)
        return PrivorioDate(date.millis, timezone)
    }

    /**
     * @return the PrivorioDate set to the current UTC or local date time but with time at start of day
     */
    fun withTimeAtStartOfDay(): PrivorioDate {
        val date = DateTime(millis, timeZone).withTimeAtStartOfDay()
        return PrivorioDate(date.millis, timezone)
    }

    /**
     * @return returns a PrivorioDate set to the current Timestamp but with time at start of hour
     */
    fun withTimeAtStartOfHour(): PrivorioDate {
        // The mutable object is only used locally; resetting minute, second and millis keeps the
        // hour in this zone.
        val dateTime = MutableDateTime(millis, timeZone)
        dateTime.minuteOfHour = 0
        dateTime.secondOfMinute = 0
        dateTime.millisOfSecond = 0
        return PrivorioDate(dateTime.millis, timezone)
    }

    /**
     * @param year year
     * @return the PrivorioDate set to the current DateTime but with year value
     */
    fun withYear(year: Int): PrivorioDate {
        // Joda keeps month and day; February 29 moved to a non-leap year becomes February 28.
        val date = DateTime(millis, timeZone).withYear(year)
        return PrivorioDate(date.millis, timezone)
    }
}
