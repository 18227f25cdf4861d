// Stand-in for FastBle (com.clj.fastble), which no registry serves: the members the privorio
// Bluetooth layer calls.
package com.clj.fastble.data

import android.bluetooth.BluetoothDevice

class BleDevice(
    val device: BluetoothDevice?,
    val rssi: Int = 0,
    val scanRecord: ByteArray? = null,
    val timestampNanos: Long = 0
) {
    /** Name given by the peripheral when the platform device has none. */
    internal var advertisedName: String? = null

    val name: String? get() = device?.name ?: advertisedName
    val mac: String get() = device?.address ?: ""
    val key: String get() = "$name$mac"

    override fun toString() = "BleDevice($name, $mac)"
}
