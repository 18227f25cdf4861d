/*
 * Gson request body with a Wi-Fi ssid and an optional password; pwd defaults to null when only the
 * ssid is given.
 */
package com.privorio.sdk.internal.bapi.request.entity

import com.google.gson.annotations.SerializedName
import com.privorio.wallboxutils.bapi.annotations.JsonParamExcludeNulls

@JsonParamExcludeNulls(exclude = true)
internal data class WifiEntity(
    @SerializedName("ssid") val ssid: String,
    @SerializedName("pwd") val pwd: String? = null
)
