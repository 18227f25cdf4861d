package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

/**
 * DE-VDE-4105 grid code settings
 *
 * Relevant information for the Germany Grid Code.
 **/
internal data class GridCodeDeVde4105Entity(
    @SerializedName("rrt") val reactiveResponseTime: Int,
    @SerializedName("cps") val cosphiSetPoint: Int,
    @SerializedName("ops") val operatorPowerSetPoint: Int,
    @SerializedName("orm") val operatorReactiveMode: Int,
    @SerializedName("ofsta") val overFrequencyStart: Int,
    @SerializedName("uvs") val underVoltageTrip: Float,
    @SerializedName("uvt") val underVoltageTimeDelay: Float,
    @SerializedName("uvs2") val underVoltage2Trip: Float,
    @SerializedName("uvt2") val underVoltage2TimeDelay: Float,
    @SerializedName("ov1s") val overVoltageSt1Trip: Float,
    @SerializedName("ov1t") val overVoltageSt1TimeDelay: Float,
    @SerializedName("ov2s") val overVoltageSt2Trip: Float,
    @SerializedName("ov2t") val overVoltageSt2TimeDelay: Float,
    @SerializedName("ov3s") val overVoltageSt3Trip: Float,
    @SerializedName("ov3t") val overVoltageSt3TimeDelay: Float,
    @SerializedName("uf1s") val underFrequencySt1Trip: Float,
    @SerializedName("uf1t") val underFrequencySt1TimeDelay: Float,
    @SerializedName("ofs") val overFrequencyTrip: Float,
    @SerializedName("oft") val overFrequencyTimeDelay: Float
)
