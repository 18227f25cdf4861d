package com.privorio.sdk.internal.bapi.request.entity

import com.google.gson.annotations.SerializedName

/**
 * Serialized keys are one or two letters; isEnabled is an Int flag, not a Boolean.
 */
data class MidConfigEntity(
    @SerializedName("e") val isEnabled: Int, // Enabled flag
    @SerializedName("sn") val serialNumber: String, // Serial number
    @SerializedName("sm") val safetyMargin: Int, // Safety margin
    @SerializedName("smu") val safetyMarginUnit: Int, // Safety margin unit
)
