/*
 * Holds a snapshot of one network link: its kind, connection state, IP settings, SSID and signal,
 * with enums that map string codes to constants.
 */
package com.privorio.sdk.model

data class PrivorioNetworkStatus constructor(
    val type: NetworkType?,
    val state: ConnectionState?,
    val ip: String?,
    val netmask: String?,
    val gateway: String?,
    val dns1: String?,
    val dns2: String?,
    val ssid: String?,
    val signal: Int
) {

    enum class NetworkType(val type: String) {
        WIFI("wifi"),
        ETHERNET("eth"),
        MOBILE("gsm");

        companion object {
            /**
             * Unmatched codes such as "lte" fall back to WIFI.
             */
            fun get(value: String): NetworkType = values().firstOrNull { it.type == value } ?: WIFI
        }
    }

    enum class ConnectionState(val type: String) {
        CONNECTED("connected"),
        NOT_CONNECTED("noConnected");

        companion object {
            /**
             * Matching is case-sensitive, so "Connected" maps to NOT_CONNECTED.
             */
            fun get(value: String): ConnectionState = values().firstOrNull { it.type == value } ?: NOT_CONNECTED
        }
    }
}
