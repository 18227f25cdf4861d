/*
 * Mirrors Moon without a phase: Gson maps always_down, always_up, rise and set, with set stored in
 * setSun.
 */
package com.prinevio.azkarga.data.model.weather

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Sun(
    @SerializedName("always_down")
    val alwaysDown: Boolean,
    @SerializedName("always_up")
    val alwaysUp: Boolean,
    @SerializedName("rise")
    val rise: String,
    @SerializedName("set")
    val setSun: String
) : Serializable
