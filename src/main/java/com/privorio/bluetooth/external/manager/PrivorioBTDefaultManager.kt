package com.privorio.bluetooth.external.manager

import com.privorio.bluetooth.external.model.PrivorioBTDevice
import com.privorio.bluetooth.external.model.PrivorioBTMode
import com.privorio.bluetooth.external.model.PrivorioBTPhysicalModule
import com.privorio.bluetooth.external.wrapper.BleManagerWrapper
import com.privorio.bluetooth.internal.commons.mac.domain.MacRepository
import com.privorio.bluetooth.internal.model.BluetoothCommand
import com.privorio.bluetooth.internal.model.BluetoothError
import com.privorio.bluetooth.internal.model.BluetoothService
import com.privorio.wallboxutils.extensions.HexUtil
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success
import java.util.LinkedList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Finds chargers by name, keeps their connections and sends them one command at a time: each
 * command is written to the module's RX characteristic and its answer is read from the TX
 * notifications.
 */
class PrivorioBTDefaultManager(
    private val bleManager: BleManagerWrapper,
    private val macRepository: MacRepository
) : PrivorioBTManager {

    override var mode: PrivorioBTMode = PrivorioBTMode.STREAM_MODE
        private set

    override val scannedDevices = mutableListOf<PrivorioBTDevice>()

    override val isLocationPermissionGranted: Boolean get() = bleManager.isLocationPermissionGranted
    override val isLocationServiceEnabled: Boolean get() = bleManager.isLocationServicesEnabled
    override val isBluetoothEnabled: Boolean get() = bleManager.isBluetoothEnabled

    /** Connected devices by name. */
    private val connected = mutableMapOf<String, PrivorioBTDevice>()
    private val queue = LinkedList<BluetoothCommand>()
    private var current: BluetoothCommand? = null

    override fun isConnected(mac: String): Boolean = connected[mac]?.let { bleManager.isConnected(it) } ?: false

    override fun connect(
        mac: String,
        onResult: (PrivorioResult<BluetoothError, PrivorioBTDevice>) -> Unit,
        onConnected: ((PrivorioBTDevice) -> Unit)?
    ) {
        val scanned = scannedDevices.firstOrNull { it.name == mac || it.mac == mac }
        if (scanned != null) {
            connectDevice(scanned, mac, onResult, onConnected)
        } else {
            macRepository.getMac(mac) { result ->
                result.fold(
                    onFailure = { scanFor(mac, onResult, onConnected) },
                    onSuccess = { connectDevice(it, mac, onResult, onConnected) }
                )
            }
        }
    }

    /** A device neither scanned nor known by its MAC is looked for first; one out of range fails the connect. */
    private fun scanFor(
        name: String,
        onResult: (PrivorioResult<BluetoothError, PrivorioBTDevice>) -> Unit,
        onConnected: ((PrivorioBTDevice) -> Unit)?
    ) {
        startScan(null, null) { scan ->
            scan.fold(
                onFailure = { onResult(failure(it)) },
                onSuccess = { devices ->
                    val device = devices.firstOrNull { it.name == name || it.mac == name }
                    if (device == null) onResult(failure(BluetoothError.MacNotFound)) else connectDevice(device, name, onResult, onConnected)
                }
            )
        }
    }

    private fun connectDevice(
        device: PrivorioBTDevice,
        name: String,
        onResult: (PrivorioResult<BluetoothError, PrivorioBTDevice>) -> Unit,
        onConnected: ((PrivorioBTDevice) -> Unit)?
    ) {
        bleManager.connect(
            device,
            {},
            { _, error -> onResult(failure(error)) },
            { connectedDevice ->
                val service = connectedDevice.bluetoothService
                if (service == null) {
                    onResult(failure(BluetoothError.DeviceNotFound))
                } else {
                    if (connectedDevice.name.isEmpty()) connectedDevice.name = name
                    synchronized(this) { connected[name] = connectedDevice }
                    bleManager.startNotify(
                        connectedDevice, service.serviceUuid, service.txCharacteristicUuid,
                        { onResult(success(connectedDevice)) },
                        { onResult(failure(it)) },
                        { data -> onData(data) }
                    )
                }
            },
            // the third callback of connect is the one its caller (the connect data source) gives to
            // hear that the link dropped
            { disconnected ->
                synchronized(this) { connected.values.remove(disconnected) }
                onConnected?.invoke(disconnected)
            }
        )
    }

    override fun clearCommandQueue() {
        synchronized(this) { queue.clear() }
    }

    override fun disconnect(mac: String) {
        val device = synchronized(this) { connected.remove(mac) } ?: return
        bleManager.disconnect(device)
    }

    override fun disconnectAllDevices() {
        synchronized(this) {
            connected.clear()
            queue.clear()
            current = null
        }
        bleManager.disconnectAllDevices()
    }

    override fun startScan(
        onStart: (() -> Unit)?,
        onDeviceFound: ((PrivorioBTDevice) -> Unit)?,
        onResult: ((PrivorioResult<BluetoothError, List<PrivorioBTDevice>>) -> Unit)?
    ) {
        if (!bleManager.isBluetoothEnabled) {
            onResult?.invoke(failure(BluetoothError.NotEnabled))
            return
        }
        scannedDevices.clear()
        bleManager.startScan(
            BluetoothService.servicesUuid.toTypedArray(),
            { started -> if (started) onStart?.invoke() else onResult?.invoke(failure(BluetoothError.Unknown)) },
            { device ->
                scannedDevices.add(device)
                macRepository.saveMac(device)
                onDeviceFound?.invoke(device)
            },
            { devices -> onResult?.invoke(success(devices)) }
        )
    }

    override fun stopScan() = bleManager.stopScan()

    override fun sendWaitingReadResult(
        mac: String,
        command: String,
        sync: Boolean,
        callback: (PrivorioResult<BluetoothError, String>) -> Unit
    ) = send(mac, command, callback)

    override fun sendWaitingSendResult(
        mac: String,
        command: String,
        sync: Boolean,
        callback: (PrivorioResult<BluetoothError, String>) -> Unit
    ) {
        val device = synchronized(this) { connected[mac] }
        val service = device?.bluetoothService ?: return callback(failure(BluetoothError.DeviceNotConnected))
        bleManager.write(device, service.serviceUuid, service.rxCharacteristicUuid, command.toHex(),
            { _, _, _ -> callback(success("")) }, { callback(failure(it)) })
    }

    override suspend fun sendWaitingReadResult(mac: String, command: String, sync: Boolean): PrivorioResult<BluetoothError, String> =
        suspendCoroutine { continuation -> send(mac, command) { continuation.resume(it) } }

    override fun setMode(mac: String, mode: PrivorioBTMode, callback: (PrivorioResult<BluetoothError, String>) -> Unit) {
        val device = synchronized(this) { connected[mac] }
        val service = device?.bluetoothService ?: return callback(failure(BluetoothError.DeviceNotConnected))
        bleManager.write(device, service.serviceUuid, service.modeCharacteristicUuid, mode.value,
            { _, _, _ ->
                this.mode = mode
                callback(success(mode.value))
            }, { callback(failure(it)) })
    }

    override fun getRssi(mac: String): Int = connected[mac]?.rssi ?: 0

    override fun getBluetoothModuleName(mac: String): PrivorioBTPhysicalModule =
        connected[mac]?.moduleType ?: PrivorioBTPhysicalModule.UNKNOWN

    private fun send(mac: String, command: String, callback: (PrivorioResult<BluetoothError, String>) -> Unit) {
        val device = synchronized(this) { connected[mac] }
        if (device == null) {
            callback(failure(BluetoothError.DeviceNotConnected))
            return
        }
        lateinit var bluetoothCommand: BluetoothCommand
        bluetoothCommand = BluetoothCommand(device, command, false,
            { result -> finish(bluetoothCommand) { callback(result) } },
            { finish(bluetoothCommand) { callback(failure(BluetoothError.CommandTimeout)) } }
        )
        synchronized(this) { queue.add(bluetoothCommand) }
        next()
    }

    /** Reports a command once and starts the next one. */
    private fun finish(command: BluetoothCommand, report: () -> Unit) {
        synchronized(this) {
            if (current !== command) return
            current = null
        }
        report()
        next()
    }

    private fun next() {
        val command = synchronized(this) {
            if (current != null || queue.isEmpty()) return
            queue.removeFirst().also { current = it }
        }
        val service = command.device.bluetoothService ?: return finish(command) {
            command.onReadSuccess(failure(BluetoothError.DeviceNotConnected))
        }
        bleManager.write(command.device, service.serviceUuid, service.rxCharacteristicUuid, command.command.toHex(),
            { current, total, _ -> if (current == total) command.written = true },
            { error -> finish(command) { command.onReadSuccess(failure(error)) } }
        )
    }

    /** Notified bytes belong to the command in progress. */
    private fun onData(data: ByteArray) {
        val command = synchronized(this) { current } ?: return PrivorioLog.debug("Unexpected bluetooth data")
        command.response += String(data, Charsets.ISO_8859_1)
        command.read = true
    }

    private fun String.toHex() = HexUtil.formatHexString(toByteArray(Charsets.ISO_8859_1))
}
