/*
 * Current wind reading mapped by Gson from the angle, dir, gusts and speed keys, with every field
 * declared non-nullable.
 */
package com.prinevio.azkarga.data.model.weather

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Wind(
    @SerializedName("angle")
    val angle: Int,
    @SerializedName("dir")
    val dir: String,
    @SerializedName("gusts")
    val gusts: Double,
    @SerializedName("speed")
    val speed: Double
):Serializable
