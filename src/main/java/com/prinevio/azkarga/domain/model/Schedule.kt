/*
 * Holds one schedule entry and renders its start and end times as a short hour range, and as a
 * Comparator it orders entries by numDiaSem. horary parses both times with DateFormatter and
 * builds the text from the hour and minute fields only, so any date part in the stored strings has
 * no effect on the output.
 */
package com.prinevio.azkarga.domain.model

import unnamed.DateFormatter
import java.io.Serializable
import java.util.Calendar
import java.util.Comparator
import java.util.Date

class Schedule : Serializable, Comparator<Schedule> {
    var idCupr: Long? = null
    var numDiaSem: Long? = null
    var horaInicio: String? = null
    var horaFin: String? = null

    /**
     * Formats the start and end hours joined by [separator]; returns null when
     * either is missing or the range is "00:00 - 00:00".
     */
    fun horary(separator: String): String? {
        var horario: String? = null
        if (horaInicio != null && horaFin != null) {
            // This matches the minute-zero branch when both hours are 0, which then becomes null.
            // For example, separator "-" gives "0:00 - 0:00".
            val excluded = "0:00 " + separator + " 0:00"
            // Both strings are parsed with the pattern yyyy-dd-MM HH:mm:ss. When parsing yields
            // null, the calendar keeps the current time it got from Calendar.getInstance().
            val date: Date? = DateFormatter.parseDate(horaInicio, "yyyy-dd-MM HH:mm:ss")
            val calendarStart = Calendar.getInstance()
            if (date != null) {
                calendarStart.setTime(date)
            }
            val date2: Date? = DateFormatter.parseDate(horaFin, "yyyy-dd-MM HH:mm:ss")
            val calendarEnd = Calendar.getInstance()
            if (date2 != null) {
                calendarEnd.setTime(date2)
            }
            // Hours are not zero-padded; minutes are. For example, 9:00 and 18:00 give "9:00 -
            // 18:00", and 9:05 and 18:30 give "9:05 - 18:30".
            horario = if (calendarStart.get(Calendar.MINUTE) == 0 && calendarEnd.get(Calendar.MINUTE) == 0) {
                calendarStart.get(Calendar.HOUR_OF_DAY).toString() + ":00 " + separator + " " + calendarEnd.get(
                    Calendar.HOUR_OF_DAY
                ) + ":00"
            } else {
                calendarStart.get(Calendar.HOUR_OF_DAY).toString() + ":" + String.format("%02d", calendarStart[Calendar.MINUTE]) + " " + separator + " " + calendarEnd.get(
                    Calendar.HOUR_OF_DAY
                ) + ":" + String.format("%02d", calendarEnd[Calendar.MINUTE])
            }
            if (excluded == horario) {
                horario = null
            }
        }
        return horario
    }

    override fun toString(): String {
        return "Schedule{" +
                "idCupr=" + idCupr +
                ", numDiaSem=" + numDiaSem +
                ", horaInicio='" + horaInicio + '\'' +
                ", horaFin='" + horaFin + '\'' +
                '}'
    }

    /**
     * Returns 0 when o1 has no numDiaSem. A missing numDiaSem on o2 is compared as 0, so 3 against
     * null gives a positive result.
     */
    override fun compare(o1: Schedule, o2: Schedule): Int {
        val numDiaSem = o1.numDiaSem
        return if (numDiaSem != null) numDiaSem.compareTo(o2.numDiaSem ?: 0L) else 0
    }
}
