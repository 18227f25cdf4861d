package com.privorio.bluetooth.external.model

import android.bluetooth.BluetoothDevice
import com.privorio.bluetooth.internal.model.BluetoothService

/**
 * equals and hashCode are both based on the MAC, so hashed collections treat the same device as one.
 */
@Suppress("EqualsOrHashCode")
data class PrivorioBTDevice(
    val device: BluetoothDevice?,
    val rssi: Int = 0,
    val scanRecord: ByteArray? = null,
    val timestampNanos: Long = 0
) {
    var name: String = device?.name ?: ""
    val mac: String = device?.address ?: ""
    var moduleType: PrivorioBTPhysicalModule = PrivorioBTPhysicalModule.UNKNOWN
    internal var bluetoothService: BluetoothService? = null

    /**
     * Two devices are equal when their MAC matches, even with different rssi or scan data; a null
     * device gives an empty MAC, so all such devices are equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? PrivorioBTDevice)?.mac == mac
    }

    override fun hashCode(): Int = mac.hashCode()
}
