/*
 * Gson model wrapping the JSON "data" array of hourly DataX entries.
 */
package com.prinevio.azkarga.data.model.weather

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Hourly(
    @SerializedName("data")
    val dataList: List<DataX>,
) : Serializable
