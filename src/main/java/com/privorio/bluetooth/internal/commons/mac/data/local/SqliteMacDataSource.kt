/*
 * Stores and looks up MAC addresses by device name in the MacDevice table, converting between
 * PrivorioBTDevice and MacDevice through the injected mapper. saveMac keeps one row per MAC
 * address. getMac queries rows by name and reports the outcome through its callback while still
 * inside the helper's use block.
 */
package com.privorio.bluetooth.internal.commons.mac.data.local

import com.privorio.bluetooth.external.model.PrivorioBTDevice
import com.privorio.bluetooth.internal.commons.mac.DeviceMapper
import com.privorio.bluetooth.internal.commons.mac.data.MacDevice
import com.privorio.bluetooth.internal.model.BluetoothError
import com.privorio.wallboxutils.extensions.parseList
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.success
import org.jetbrains.anko.db.insert
import org.jetbrains.anko.db.select

internal class SqliteMacDataSource(
    private val dbHelper: PrivorioMacDbHelper,
    private val deviceMapper: DeviceMapper,
) {

    fun getMac(deviceName: String, onResult: (result: PrivorioResult<Int, PrivorioBTDevice>) -> Unit) {
        dbHelper.use {
            // The name must match exactly. Several rows can share one name, because saving removes
            // duplicates only by MAC.
            val result = select("MacDevice").whereSimple("name = ?", deviceName).parseList {
                val name = it["name"] as String
                val mac = it["mac"] as String
                MacDevice(mac, name)
            }
            if (result.isEmpty()) {
                // The failure carries the Int code of MacNotFound, matching the result's error
                // type.
                onResult(failure(BluetoothError.MacNotFound.code))
            } else {
                // If several rows match, the first one returned is used; no ORDER BY is requested.
                result.first().let { onResult(success(deviceMapper.toPrivorioBTDevice(it))) }
            }
        }
    }

    fun saveMac(privorioBTDevice: PrivorioBTDevice) {
        val macDevice = deviceMapper.toMacDevice(privorioBTDevice)
        dbHelper.use {
            // Replace any previous entry for the same MAC address
            delete("MacDevice", "mac = ?", arrayOf(macDevice.mac))
            insert("MacDevice",
                    "mac" to macDevice.mac,
                    "name" to macDevice.name
            )
        }
    }
}
