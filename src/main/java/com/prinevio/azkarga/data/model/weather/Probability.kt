/*
 * Gson fills this Serializable record from JSON, with freeze and storm as doubles and
 * precipitation as an Int.
 */
package com.prinevio.azkarga.data.model.weather

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Probability(
    @SerializedName("freeze")
    val freeze: Double,
    @SerializedName("precipitation")
    val precipitation: Int,
    @SerializedName("storm")
    val storm: Double
) : Serializable
