// Part of the FastBle stand-in (com.clj.fastble): a device within radio range, what it advertises
// and how it answers. The real library talks to the platform Bluetooth stack instead.
package com.clj.fastble

import java.util.UUID

interface BlePeripheral {
    val name: String
    val mac: String
    val serviceUuids: List<UUID>

    /** Bytes written to a characteristic; returns the notifications that the device sends back. */
    fun onWrite(serviceUuid: String, characteristicUuid: String, data: ByteArray): List<ByteArray>

    fun onRead(serviceUuid: String, characteristicUuid: String): ByteArray
}
