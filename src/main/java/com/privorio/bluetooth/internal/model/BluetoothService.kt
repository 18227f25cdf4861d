/*
 * Lists the two GATT services this code can talk to, each a singleton holding its service UUID and
 * the UUIDs of its receive, transmit and mode characteristics, with a lookup from a service UUID
 * string back to its entry.
 */
package com.privorio.bluetooth.internal.model

import java.util.UUID

internal sealed class BluetoothService(
    val serviceUuid: String,
    val rxCharacteristicUuid: String,
    val txCharacteristicUuid: String,
    val modeCharacteristicUuid: String,
) {

    companion object {
        /**
         * Standard Generic Access service (0x1800) and its Device Name characteristic (0x2A00), in
         * the Bluetooth base UUID form.
         */
        const val STANDARD_ACCESS_SERVICE_UUID = "00001800-0000-1000-8000-00805f9b34fb"
        const val STANDARD_DEVICE_NAME_CHARACTERISTIC_UUID = "00002A00-0000-1000-8000-00805F9B34FB"

        private val servicesList = listOf(ZentriBleService, BgExpressBleService)
        val servicesUuid = servicesList.map { UUID.fromString(it.serviceUuid) }

        /**
         * Exact, case-sensitive string match: UUID.toString() gives lowercase, which matches the
         * entries below, while an uppercase form or an unknown service returns null.
         */
        fun getBluetoothServiceBy(serviceUuid: String): BluetoothService? =
            servicesList.find { it.serviceUuid == serviceUuid }
    }

    object ZentriBleService : BluetoothService(
        serviceUuid = "175f8f23-a570-49bd-9627-815a6a27de2a",
        rxCharacteristicUuid = "1cce1ea8-bd34-4813-a00a-c76e028fadcb",
        txCharacteristicUuid = "cacc07ff-ffff-4c48-8fae-a9ef71b75e26",
        modeCharacteristicUuid = "20b9794f-da1a-4d14-8014-a0fb9cefb2f7",
    )

    object BgExpressBleService : BluetoothService(
        serviceUuid = "331a36f5-2459-45ea-9d95-6142f0c4b307",
        rxCharacteristicUuid = "a9da6040-0823-4995-94ec-9ce41ca28833",
        txCharacteristicUuid = "a73e9a10-628f-4494-a099-12efaf72258f",
        modeCharacteristicUuid = "75a9f022-af03-4e41-b4bc-9de90a47d50b",
    )

}
