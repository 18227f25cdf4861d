package com.privorio.sdk.model

/**
 * WLAN-Netzwerk mit SSID, Sicherheitstyp, Signalstärke und Passwort.
 */
data class PrivorioWifiNetwork(
    val ssid: String?,
    val security: String?,
    val signal: Int,
    val password: String = ""
) {
    /**
     * Any non-null security other than the "--" placeholder counts as secured, so an empty string
     * also reads as secured.
     */
    val isSecured: Boolean = security != null && security != "--"
}
