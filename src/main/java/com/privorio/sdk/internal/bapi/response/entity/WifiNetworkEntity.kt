package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

/**
 * Data class representing a Wi-Fi network.
 *
 * @property ssid the name of the Wi-Fi network.
 * @property security security protocol used for the network.
 * @property signal signal strength.
 */
data class WifiNetworkEntity(
    @SerializedName("ssid") val ssid: String,
    @SerializedName("security") val security: String,
    @SerializedName("signal") val signal: Int
)
