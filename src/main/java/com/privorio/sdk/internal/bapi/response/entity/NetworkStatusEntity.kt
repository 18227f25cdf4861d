package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

/**
 * Entity representing a single network interface status.
 *
 * @param type Connection type of this network interface
 * @param state Current connection state
 * @param ip Assigned IP address (optional)
 * @param gateway Assigned gateway address (optional)
 * @param netmask Assigned network mask (optional)
 * @param dns1 Primary DNS server (optional)
 * @param dns2 Secondary DNS server (optional)
 * @param ssid Network name SSID (optional)
 * @param signal Signal value (optional)
 */
data class NetworkStatusEntity(
    @SerializedName("type") val type: String,
    @SerializedName("state") val state: String,
    @SerializedName("ip") val ip: String? = null,
    @SerializedName("gateway") val gateway: String? = null,
    @SerializedName("netmask") val netmask: String? = null,
    @SerializedName("dns1") val dns1: String? = null,
    @SerializedName("dns2") val dns2: String? = null,
    @SerializedName("ssid") val ssid: String? = null,
    @SerializedName("signal") val signal: Int? = null,
)
