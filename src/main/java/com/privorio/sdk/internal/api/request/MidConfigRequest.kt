/*
 * Gson request body for mid configuration: three integer settings and a serial number string, sent
 * under snake_case keys.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

data class MidConfigRequest(
    @SerializedName("mid_enabled") val midEnabled: Int,
    @SerializedName("mid_margin") val midSafetyMargin: Int,
    @SerializedName("mid_margin_unit") val midSafetyMarginUnit: Int,
    @SerializedName("mid_serial_number") val midSerialNumber: String,
)
