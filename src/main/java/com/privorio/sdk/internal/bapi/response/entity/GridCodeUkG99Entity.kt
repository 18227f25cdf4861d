/*
 * Maps the short JSON keys "uvs" through "lomt" to Float settings. The settings come in pairs of a
 * trip value and a time delay, covering under-voltage, two over-voltage stages, two
 * under-frequency stages, over-frequency and loss of main.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the under-voltage delay from either "uvt" or "ovt" and always writes it back as
 * "uvt". If a payload carries both keys, the one parsed last wins. Renaming a property leaves the
 * wire key unchanged.
 */
data class GridCodeUkG99Entity(
    @SerializedName("uvs")
    val underVoltageTrip: Float,
    @SerializedName(value = "uvt", alternate = ["ovt"])
    val underVoltageTimeDelay: Float,
    @SerializedName("ov1s")
    val overVoltageSt1Trip: Float,
    @SerializedName("ov1t")
    val overVoltageSt1TimeDelay: Float,
    @SerializedName("ov2s")
    val overVoltageSt2Trip: Float,
    @SerializedName("ov2t")
    val overVoltageSt2TimeDelay: Float,
    @SerializedName("uf1s")
    val underFrequencySt1Trip: Float,
    @SerializedName("uf1t")
    val underFrequencySt1TimeDelay: Float,
    @SerializedName("uf2s")
    val underFrequencySt2Trip: Float,
    @SerializedName("uf2t")
    val underFrequencySt2TimeDelay: Float,
    @SerializedName("ofs")
    val overFrequencyTrip: Float,
    @SerializedName("oft")
    val overFrequencyTimeDelay: Float,
    @SerializedName("loms")
    val lostOfMainTrip: Float,
    @SerializedName("lomt")
    val lostOfMainTimeDelay: Float
)
