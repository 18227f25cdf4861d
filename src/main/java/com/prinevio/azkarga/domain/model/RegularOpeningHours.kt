/*
 * Gson-mapped opening hours: whether the place is open now, the next close and open times as
 * strings, a list of Periods and one text line per weekday.
 */
package com.prinevio.azkarga.domain.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * As a data class, equality and copy() cover all five fields; both lists default to empty
 * ArrayLists rather than null.
 */
data class RegularOpeningHours (
    @SerializedName("openNow")
    var openNow: Boolean? = null,
    @SerializedName("nextCloseTime")
    var nextCloseTime: String? = null,
    @SerializedName("nextOpenTime")
    var nextOpenTime: String? = null,
    @SerializedName("periods")
    var periods: ArrayList<Periods?> = arrayListOf(),
    @SerializedName("weekdayDescriptions")
    var weekdayDescriptions: ArrayList<String?> = arrayListOf(),
) : Serializable
