/*
 * Pairs a device's wireless LAN and Ethernet MAC address strings together.
 */
package com.privorio.sdk.model

data class PrivorioMacAddresses(
    val wlanMacAddress: String,
    val ethernetMacAddress: String
)
