/*
 * Declares the contract for a Bluetooth manager: scanning for devices, connecting and
 * disconnecting by MAC address, sending string commands to a device, switching a device between
 * modes, and reporting permission, location and adapter state. Devices are addressed by their MAC
 * string throughout. Outcomes come back as a PrivorioResult that carries a BluetoothError on
 * failure, delivered either through callbacks or, for one read variant, as a suspend return value.
 */
package com.privorio.bluetooth.external.manager

import com.privorio.bluetooth.external.model.PrivorioBTDevice
import com.privorio.bluetooth.external.model.PrivorioBTMode
import com.privorio.bluetooth.external.model.PrivorioBTPhysicalModule
import com.privorio.bluetooth.internal.model.BluetoothError
import com.privorio.wallboxutils.model.PrivorioResult

interface PrivorioBTManager {
    val mode: PrivorioBTMode
    val scannedDevices: List<PrivorioBTDevice>

    val isLocationPermissionGranted: Boolean
    val isLocationServiceEnabled: Boolean
    val isBluetoothEnabled: Boolean

    fun isConnected(mac: String): Boolean
    fun connect(
        mac: String,
        onResult: (PrivorioResult<BluetoothError, PrivorioBTDevice>) -> Unit,
        onConnected: ((PrivorioBTDevice) -> Unit)?
    )

    fun clearCommandQueue()
    fun disconnect(mac: String)
    fun disconnectAllDevices()
    /**
     * All three callbacks are nullable; onResult carries the list of devices found by the scan.
     */
    fun startScan(
        onStart: (() -> Unit)?,
        onDeviceFound: ((PrivorioBTDevice) -> Unit)?,
        onResult: ((PrivorioResult<BluetoothError, List<PrivorioBTDevice>>) -> Unit)?
    )

    fun stopScan()

    fun sendWaitingReadResult(
        mac: String,
        command: String,
        sync: Boolean = false,
        callback: ((PrivorioResult<BluetoothError, String>) -> Unit)
    )

    fun sendWaitingSendResult(
        mac: String,
        command: String,
        sync: Boolean = false,
        callback: ((PrivorioResult<BluetoothError, String>) -> Unit)
    )

    /**
     * Suspend counterpart of the callback-based sendWaitingReadResult, returning the result
     * directly instead of invoking a callback.
     */
    suspend fun sendWaitingReadResult(
        mac: String,
        command: String,
        sync: Boolean = false,
    ): PrivorioResult<BluetoothError, String>

    fun setMode(
        mac: String,
        mode: PrivorioBTMode,
        callback: ((PrivorioResult<BluetoothError, String>) -> Unit)
    )

    fun getRssi(mac: String): Int
    fun getBluetoothModuleName(mac: String): PrivorioBTPhysicalModule
}
