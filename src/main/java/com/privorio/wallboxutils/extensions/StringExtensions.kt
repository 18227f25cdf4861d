@file:JvmName("StringExtensionsKt")

package com.privorio.wallboxutils.extensions

import android.text.Html
import android.text.Spanned
import com.google.gson.JsonParser
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Locale

/** "456145" becomes "EaE": each pair of hex digits is one character. */
fun String.hexToText(): String {
    val text = StringBuilder(length / 2)
    var i = 0
    while (i + 1 < length) {
        text.append(substring(i, i + 2).toInt(16).toChar())
        i += 2
    }
    return text.toString()
}

/** true for a complete JSON object or array. */
fun isValidJson(text: String?): Boolean =
    try {
        val element = JsonParser.parseString(text ?: return false)
        element.isJsonObject || element.isJsonArray
    } catch (e: Exception) {
        false
    }

/** 0 for text that is no integer. */
fun String?.toSafeInt(): Int = this?.trim()?.toIntOrNull() ?: 0

fun String.fromHtml(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

private fun String.hhmm(): LocalTime = LocalTime.of(substring(0, 2).toInt(), substring(2, 4).toInt())

private fun LocalTime.toHhmm() = "%02d%02d".format(Locale.ROOT, hour, minute)

/** Today's local "HHmm" seen in UTC. */
private fun String.localToUtc(): ZonedDateTime =
    ZonedDateTime.of(LocalDate.now(), hhmm(), ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC)

fun String.localTimeStringToUtcTimeString(): String = localToUtc().toLocalTime().toHhmm()

fun String.utcTimeStringToLocalTimeString(): String =
    ZonedDateTime.of(LocalDate.now(ZoneOffset.UTC), hhmm(), ZoneOffset.UTC)
        .withZoneSameInstant(ZoneId.systemDefault()).toLocalTime().toHhmm()

/** The local "HHmm" falls on the day before in UTC. */
fun String.belongsToPreviousDayUtc(): Boolean = localToUtc().toLocalDate().isBefore(LocalDate.now())

/** The local "HHmm" falls on the day after in UTC. */
fun String.belongsToNextDayUtc(): Boolean = localToUtc().toLocalDate().isAfter(LocalDate.now())
