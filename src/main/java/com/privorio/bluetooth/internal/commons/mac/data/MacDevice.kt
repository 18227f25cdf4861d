/*
 * Pairs a MAC address with a device name, one per table row.
 */
package com.privorio.bluetooth.internal.commons.mac.data

data class MacDevice(val mac: String, val name: String)
