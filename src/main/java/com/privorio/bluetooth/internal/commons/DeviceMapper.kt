/*
 * Converts between BleDevice and PrivorioBTDevice, carrying device, rssi, scan record and
 * timestamp across unchanged. When converting to PrivorioBTDevice, the GATT services, if given,
 * are matched against the supported service UUIDs to pick a BluetoothService, and the module type
 * is derived from that service.
 */
package com.privorio.bluetooth.internal.commons

import android.bluetooth.BluetoothGatt
import com.clj.fastble.data.BleDevice
import com.privorio.bluetooth.external.model.PrivorioBTDevice
import com.privorio.bluetooth.external.model.PrivorioBTPhysicalModule
import com.privorio.bluetooth.internal.model.BluetoothService
import java.util.UUID

/**
 * Priority follows this list's order, not the device's: the first supported UUID present anywhere
 * in uuids wins, and null entries never match.
 */
private fun List<UUID>.getFirstMatchingServiceUuidIn(uuids: List<UUID?>): UUID? {
    for (supportedUuid in this) {
        for (uuid in uuids) {
            if (uuid == supportedUuid) {
                return supportedUuid
            }
        }
    }
    return null
}

internal fun PrivorioBTDevice.toBleDevice(): BleDevice =
    BleDevice(device, rssi, scanRecord, timestampNanos)

internal fun BleDevice.toPrivorioDevice(gatt: BluetoothGatt? = null): PrivorioBTDevice {

    val availableServicesUuids = BluetoothService.servicesUuid
        .getFirstMatchingServiceUuidIn(gatt?.services?.map { it.uuid } ?: emptyList())

    val bluetoothService =
        BluetoothService.getBluetoothServiceBy(availableServicesUuids?.toString().orEmpty())

    val result = PrivorioBTDevice(device, rssi, scanRecord, timestampNanos)
    result.bluetoothService = bluetoothService

    when (bluetoothService) {
        BluetoothService.BgExpressBleService -> result.moduleType = PrivorioBTPhysicalModule.BGX
        BluetoothService.ZentriBleService -> result.moduleType = PrivorioBTPhysicalModule.ZENTRI
        else -> {}
    }

    return result
}
