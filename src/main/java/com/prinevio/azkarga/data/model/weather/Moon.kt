/*
 * Gson maps a JSON moon object onto this Serializable record through its SerializedName keys.
 */
package com.prinevio.azkarga.data.model.weather

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Rise and set stay unparsed strings.
 */
data class Moon(
    @SerializedName("always_down")
    val alwaysDown: Boolean,
    @SerializedName("always_up")
    val alwaysUp: Boolean,
    @SerializedName("phase")
    val phase: String,
    @SerializedName("rise")
    val rise: String,
    @SerializedName("set")
    val setMoon: String
) : Serializable
