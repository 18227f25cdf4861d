/*
 * Adapts the FastBle library's shared BleManager to the BleManagerWrapper interface. Each call
 * converts PrivorioBTDevice to the library's BleDevice and back, and turns library exceptions into
 * BluetoothError values. Construction sets up the manager's logging, reconnect and timeout
 * settings and takes the adapter's bonded devices once. Connect results are checked against that
 * snapshot so DeviceNotBound can be reported instead of success or Unknown. Reads and writes check
 * the connection first, and writes run on an IO coroutine. Disconnecting the last connected
 * device, or all devices, destroys the manager.
 */
package com.privorio.bluetooth.internal.wrapper

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.location.LocationManager
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanRuleConfig
import com.clj.fastble.data.BleScanState
import com.clj.fastble.exception.BleException
import com.clj.fastble.utils.HexUtil
import com.privorio.bluetooth.external.model.PrivorioBTDevice
import com.privorio.bluetooth.external.wrapper.BleManagerWrapper
import com.privorio.bluetooth.internal.commons.LocationChecker
import com.privorio.bluetooth.internal.commons.PermissionCheckerImpl
import com.privorio.bluetooth.internal.commons.toBleDevice
import com.privorio.bluetooth.internal.commons.toPrivorioDevice
import com.privorio.bluetooth.internal.model.BluetoothError
import com.privorio.wallboxutils.logger.PrivorioLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Construction calls init on the manager returned by BleManager.getInstance() and applies its
 * settings to that manager, so each instance configures the same shared object.
 */
internal class FastBleManagerWrapper(app: Application) : BleManagerWrapper {
    val bleManager = BleManager.getInstance()
    private val locationChecker: LocationChecker
    /**
     * Read once during construction and never refreshed, so devices bonded later are missing from
     * it. It only answers whether an address was bonded when this wrapper was built.
     */
    private val boundList: Set<BluetoothDevice>

    init {
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationChecker = LocationChecker(app, locationManager, PermissionCheckerImpl())
        // Must run before the bluetoothAdapter is read at the end of this block.
        bleManager.init(app)
        // Up to 3 reconnect attempts 2500 ms apart, a 10000 ms connect timeout and a 20000 ms
        // timeout for each read, write or notify operation.
        bleManager.enableLog(true)
            .setReConnectCount(3, 2500)
            .setConnectOverTime(10000)
            .operateTimeout = 20000
        boundList = bleManager.bluetoothAdapter.bondedDevices
    }

    /**
     * This method will return true and the error will be triggered if the device is not bonded
     * but is still in the paired devices list.
     */
    private fun checkBound(device: PrivorioBTDevice, onConnectFail: (PrivorioBTDevice, BluetoothError)-> Unit): Boolean {
        // Returns true only when both tests pass, and onConnectFail has then already been called
        // with DeviceNotBound, so a caller must skip its own callback. For example, a device
        // bonded when the wrapper was built and unbonded later has bond state NONE but still
        // matches the snapshot. A null device.device never matches the NONE check.
        if (device.device?.bondState == BoundState.NONE.value) {
            if (existDeviceInPairedList(device)) {
                onConnectFail(device, BluetoothError.DeviceNotBound)
                return true
            }
        }
        return false
    }

    private fun existDeviceInPairedList(device: PrivorioBTDevice): Boolean {
        // Matches on the address alone, so another BluetoothDevice object for the same address
        // counts as present.
        for (deviceAdapter in boundList) {
            if (deviceAdapter.address == device.device?.address) {
                return true
            }
        }
        return false
    }

    /**
     * Reads the standard Device Name characteristic of the Generic Access service through read, so
     * it inherits read's connection check and error mapping.
     */
    private fun readDeviceName(device: PrivorioBTDevice, onReadSuccess: (String) -> Unit, onReadFailure: (BluetoothError) -> Unit) {
        val uuidCharacteristicDeviceName = "00002A00-0000-1000-8000-00805F9B34FB"
        val uuidServiceDeviceInfo = "00001800-0000-1000-8000-00805f9b34fb"

        this.read(
            device,
            uuidServiceDeviceInfo,
            uuidCharacteristicDeviceName,
            { result ->
                val trimmedResult = result.filter { it != 0.toByte() }.toByteArray()
                val text = trimmedResult.toString(Charsets.UTF_8).trim()
                PrivorioLog.debug("onReadSuccess $text")

                onReadSuccess.invoke(text)
            },
            { onReadFailure.invoke(it) }
        )
    }

    override fun connect(
        privorioBTDevice: PrivorioBTDevice,
        onStartConnect: () -> Unit,
        onConnectFail: (PrivorioBTDevice, BluetoothError) -> Unit,
        onConnectSuccess: (PrivorioBTDevice) -> Unit,
        onDisconnected: (PrivorioBTDevice) -> Unit
    ) {
        // The library reports events with its own BleDevice, and each callback below converts that
        // device back to a PrivorioBTDevice.
        val device = privorioBTDevice.toBleDevice()
        bleManager.connect(
            device,
            object : BleGattCallback() {
                override fun onStartConnect() {
                    PrivorioLog.debug("onStartConnect")
                    onStartConnect.invoke()
                }

                // Library failures are all reported as Unknown unless checkBound reports
                // DeviceNotBound first. The exception itself is only logged.
                override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                    PrivorioLog.debug("onConnectFail $bleDevice $exception")
                    if (!this@FastBleManagerWrapper.checkBound(
                            bleDevice.toPrivorioDevice(),
                            onConnectFail
                        )
                    ) {
                        onConnectFail(bleDevice.toPrivorioDevice(), BluetoothError.Unknown)
                    }
                }

                override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
                    PrivorioLog.debug("onConnectSuccess $bleDevice $gatt $status")

                    // Passing gatt gives the reported device the live connection, whereas the
                    // failure path converts without it.
                    val privorioDevice = bleDevice.toPrivorioDevice(gatt)
                    if (bleDevice.name == null) { // No name in the scan data: read it from the device
                        // Both outcomes of the name read end in the same bound check and success
                        // report. A failed read leaves the name as it came from the scan data.
                        readDeviceName(privorioDevice, { newName ->
                            privorioDevice.name = newName
                            // checkBound may call onConnectFail, and then onConnectSuccess is not
                            // called. A caller therefore receives only one of the two callbacks
                            // for the same connection.
                            if (!checkBound(privorioDevice, onConnectFail)) {
                                onConnectSuccess(privorioDevice)
                            }
                        }, {
                            if (!checkBound(privorioDevice, onConnectFail)) {
                                onConnectSuccess(privorioDevice)
                            }
                        })
                    } else {
                        if (!checkBound(privorioDevice, onConnectFail)) {
                            onConnectSuccess(privorioDevice)
                        }
                    }
                }

                override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice, gatt: BluetoothGatt?, status: Int) {
                    PrivorioLog.debug("onDisConnected $isActiveDisConnected $device $gatt $status")
                    // Reported for active and passive disconnects alike. isActiveDisConnected and
                    // status are only logged.
                    onDisconnected(device.toPrivorioDevice(gatt))
                }
            }
        )
    }

    /**
     * The manager is destroyed only when no connected device remains. With two connected devices,
     * disconnecting one leaves one connected and keeps the manager.
     */
    override fun disconnect(privorioBTDevice: PrivorioBTDevice) {
        bleManager.disconnect(privorioBTDevice.toBleDevice())
        if (bleManager.allConnectedDevice.isEmpty()) {
            bleManager.destroy()
        }
    }

    /**
     * Unlike disconnect, this always destroys the manager, even if nothing was connected.
     */
    override fun disconnectAllDevices() {
        bleManager.disconnectAllDevice()
        bleManager.destroy()
    }

    override fun isBluetoothEnabled(): Boolean {
        return bleManager.isBlueEnable
    }

    override fun isConnected(privorioBTDevice: PrivorioBTDevice): Boolean {
        return bleManager.isConnected(privorioBTDevice.toBleDevice())
    }

    override fun isLocationPermissionGranted(): Boolean {
        return locationChecker.isLocationPermissionGranted
    }

    override fun isLocationServicesEnabled(): Boolean {
        return locationChecker.isLocationProviderEnabled
    }

    /**
     * Checks the connection by device key before issuing the read. Library failures become
     * Unknown, a missing connection becomes DeviceNotConnected, and an exception thrown while
     * issuing the read also becomes Unknown.
     */
    override fun read(
        privorioBTDevice: PrivorioBTDevice,
        serviceUUID: String,
        characteristicUUID: String,
        onReadSuccess: (ByteArray) -> Unit,
        onReadFailure: (BluetoothError) -> Unit,
    ) {
        try {
            // The key lookup tests the manager's current connection table, so a device passed in
            // from an earlier session is judged by its key, not by object identity.
            if (bleManager.isConnected(privorioBTDevice.toBleDevice().key)) {
                bleManager.read(
                    privorioBTDevice.toBleDevice(),
                    serviceUUID,
                    characteristicUUID,
                    object : BleReadCallback() {
                        override fun onReadSuccess(data: ByteArray) {
                            onReadSuccess(data)
                        }

                        override fun onReadFailure(exception: BleException) {
                            PrivorioLog.debug("onReadFailure: ${exception.description}")
                            onReadFailure(BluetoothError.Unknown)
                        }
                    }
                )
            } else {
                PrivorioLog.debug("onReadFailure: Charger not connected")
                onReadFailure.invoke(BluetoothError.DeviceNotConnected)
            }
        } catch (e: Exception) {
            PrivorioLog.warning(e.cause.toString())
            onReadFailure(BluetoothError.Unknown)
        }
    }

    /**
     * No connection check is made here, unlike read and write, so a missing connection surfaces
     * only through the library's failure callback or an exception.
     */
    override fun startNotify(
        privorioBTDevice: PrivorioBTDevice,
        serviceUUID: String,
        characteristicUUID: String,
        onNotifySuccess: () -> Unit,
        onNotifyFailure: (BluetoothError) -> Unit,
        onCharacteristicChanged: (ByteArray) -> Unit
    ) {
            try {
                bleManager.notify(
                    privorioBTDevice.toBleDevice(),
                    serviceUUID,
                    characteristicUUID,
                    object : BleNotifyCallback() {
                        override fun onNotifySuccess() {
                            onNotifySuccess.invoke()
                        }

                        override fun onNotifyFailure(exception: BleException) {
                            // The exception detail is dropped, so callers cannot tell failure
                            // causes apart.
                            onNotifyFailure(BluetoothError.Unknown)
                        }

                        override fun onCharacteristicChanged(data: ByteArray) {
                            onCharacteristicChanged.invoke(data)
                        }

                    }
                )
            } catch (e: Exception) {
                PrivorioLog.warning(e.cause.toString())
                onNotifyFailure.invoke(BluetoothError.Unknown)
            }
    }

    override fun startScan(
        serviceUuids: Array<UUID>,
        onScanStarted: (Boolean) -> Unit,
        onScanning: (PrivorioBTDevice) -> Unit,
        onScanFinished: (List<PrivorioBTDevice>) -> Unit
    ) {
        // The scan is limited to devices advertising the given service UUIDs and stops after 10000
        // ms. onScanFinished then receives every device found.
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setServiceUuids(serviceUuids)
            .setScanTimeOut(10000)
            .build()

        // The rule is stored on the shared manager and applies to this and later scans until
        // another rule is set.
        bleManager.initScanRule(scanRuleConfig)

        bleManager.scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                onScanStarted(success)
            }

            override fun onScanning(bleDevice: BleDevice) {
                onScanning(bleDevice.toPrivorioDevice())
            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {
                onScanFinished(scanResultList.map {
                    it.toPrivorioDevice()
                })
            }
        })

    }

    override fun stopNotify(privorioBTDevice: PrivorioBTDevice, serviceUUID: String, characteristicUUID: String) {
        bleManager.stopNotify(privorioBTDevice.toBleDevice(), serviceUUID, characteristicUUID)
    }

    override fun stopScan() {
        // Cancelling is skipped when no scan is running.
        if (bleManager.scanState == BleScanState.STATE_IDLE) return
        bleManager.cancelScan()
    }

    override fun write(
        privorioBTDevice: PrivorioBTDevice,
        serviceUUID: String,
        characteristicUUID: String,
        command: String,
        onWriteSuccess: (current: Int, total: Int, data: ByteArray) -> Unit,
        onWriteFailure: (BluetoothError) -> Unit
    ) {
        // The method returns at once. The connection check, the hex conversion and the
        // not-connected or exception callbacks run on an IO thread, not on the caller's thread.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                if (bleManager.isConnected(privorioBTDevice.toBleDevice().key)) {
                    // command is a hex string converted to raw bytes, so "0A1B" is written as the
                    // two bytes 0x0A and 0x1B.
                    bleManager.write(
                        privorioBTDevice.toBleDevice(),
                        serviceUUID,
                        characteristicUUID,
                        HexUtil.hexStringToBytes(command),
                        object : BleWriteCallback() {
                            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                                onWriteSuccess(current, total, justWrite)
                            }

                            override fun onWriteFailure(exception: BleException) {
                                PrivorioLog.warning("onWriteFailure command $command: ${exception.description}")
                                // The cause of a failure is worked out by checking the connection
                                // again afterwards. If the link is still up the error is Unknown,
                                // and if it dropped during the write the error is
                                // DeviceNotConnected.
                                GlobalScope.launch(Dispatchers.IO) {
                                    if (bleManager.isConnected(privorioBTDevice.toBleDevice())) {
                                        onWriteFailure.invoke(BluetoothError.Unknown)
                                    } else {
                                        onWriteFailure.invoke(BluetoothError.DeviceNotConnected)
                                    }
                                }
                            }

                        }
                    )
                } else {
                    PrivorioLog.warning("onWriteFailure command $command: Charger not connected")
                    onWriteFailure(BluetoothError.DeviceNotConnected)
                }
            } catch (e: Exception) {
                // Any exception thrown while starting the write, including one from hex
                // conversion, is printed and reported as Unknown.
                e.printStackTrace()
                onWriteFailure(BluetoothError.Unknown)
            }
        }
    }
}
