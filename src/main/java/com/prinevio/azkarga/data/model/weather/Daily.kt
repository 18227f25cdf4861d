/*
 * Gson model wrapping the JSON "data" array of daily weather entries.
 */
package com.prinevio.azkarga.data.model.weather

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Daily(
    @SerializedName("data")
    val dataListDaily: List<Data>,
) : Serializable
