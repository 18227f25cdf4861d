// Stand-in for FastBle (com.clj.fastble), which no registry serves: the BleManager members that the
// privorio Bluetooth layer calls. Instead of the radio it reaches the BlePeripheral devices in
// `peripherals` (by default one stand-in charger); callbacks come on one worker thread.
package com.clj.fastble

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.Context
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanRuleConfig
import com.clj.fastble.data.BleScanState
import com.clj.fastble.exception.BleException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import standin.charger.StandInCharger

class BleManager private constructor() {

    private class Link(val peripheral: BlePeripheral, val device: BleDevice, val gatt: BluetoothGatt?, val callback: BleGattCallback) {
        val notifications = ConcurrentHashMap<String, BleNotifyCallback>()
    }

    private var context: Context? = null
    private val worker = Executors.newSingleThreadExecutor()
    private val links = ConcurrentHashMap<String, Link>()
    private var scanRule = BleScanRuleConfig.Builder().build()

    var scanState = BleScanState.STATE_IDLE
        private set
    var operateTimeout = 5000

    fun init(app: Application) {
        context = app
        if (peripherals.isEmpty()) peripherals.add(StandInCharger())
    }

    fun enableLog(enable: Boolean) = this
    fun setReConnectCount(count: Int, interval: Long) = this
    fun setConnectOverTime(time: Long) = this

    val bluetoothAdapter: BluetoothAdapter
        get() = (context!!.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    val isBlueEnable: Boolean get() = context != null && bluetoothAdapter.isEnabled

    val allConnectedDevice: List<BleDevice> get() = links.values.map { it.device }

    fun initScanRule(config: BleScanRuleConfig) {
        scanRule = config
    }

    fun scan(callback: BleScanCallback) {
        scanState = BleScanState.STATE_SCANNING
        worker.execute {
            callback.onScanStarted(true)
            val found = peripherals
                .filter { p -> scanRule.serviceUuids.isEmpty() || p.serviceUuids.any { it in scanRule.serviceUuids } }
                .map { bleDeviceOf(it) }
            found.forEach { callback.onScanning(it) }
            scanState = BleScanState.STATE_IDLE
            callback.onScanFinished(found)
        }
    }

    fun cancelScan() {
        scanState = BleScanState.STATE_IDLE
    }

    fun connect(device: BleDevice, callback: BleGattCallback): BluetoothGatt? {
        worker.execute {
            callback.onStartConnect()
            val peripheral = peripherals.firstOrNull { it.mac.equals(device.mac, ignoreCase = true) }
            val gatt = peripheral?.let { device.device?.connectGatt(context, false, object : BluetoothGattCallback() {}) }
            if (peripheral == null || gatt == null) {
                callback.onConnectFail(device, BleException(CODE_NOT_FOUND, "Device out of range"))
            } else {
                peripheral.serviceUuids.forEach { uuid ->
                    onShadow(gatt, "addDiscoverableService", BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY))
                }
                gatt.discoverServices()
                links[device.mac] = Link(peripheral, device, gatt, callback)
                callback.onConnectSuccess(device, gatt, BluetoothGatt.GATT_SUCCESS)
            }
        }
        return null
    }

    fun disconnect(device: BleDevice) {
        links.remove(device.mac)?.let { dropped(it) }
    }

    fun disconnectAllDevice() {
        links.keys.forEach { mac -> links.remove(mac)?.let { dropped(it) } }
    }

    /** A link the phone dropped is told to its connect callback, as an active disconnect. */
    private fun dropped(link: Link) = worker.execute {
        link.callback.onDisConnected(true, link.device, link.gatt, BluetoothGatt.GATT_SUCCESS)
    }

    fun destroy() {
        links.clear()
    }

    fun isConnected(device: BleDevice) = links.containsKey(device.mac)

    fun isConnected(key: String) = links.values.any { it.device.key == key }

    fun read(device: BleDevice, serviceUuid: String, characteristicUuid: String, callback: BleReadCallback) {
        worker.execute {
            val link = links[device.mac]
            if (link == null) callback.onReadFailure(BleException(CODE_NOT_CONNECTED, "Not connected"))
            else callback.onReadSuccess(link.peripheral.onRead(serviceUuid, characteristicUuid))
        }
    }

    fun notify(device: BleDevice, serviceUuid: String, characteristicUuid: String, callback: BleNotifyCallback) {
        worker.execute {
            val link = links[device.mac]
            if (link == null) {
                callback.onNotifyFailure(BleException(CODE_NOT_CONNECTED, "Not connected"))
            } else {
                link.notifications[characteristicUuid.lowercase()] = callback
                callback.onNotifySuccess()
            }
        }
    }

    fun stopNotify(device: BleDevice, serviceUuid: String, characteristicUuid: String): Boolean =
        links[device.mac]?.notifications?.remove(characteristicUuid.lowercase()) != null

    fun write(device: BleDevice, serviceUuid: String, characteristicUuid: String, data: ByteArray?, callback: BleWriteCallback) {
        worker.execute {
            val link = links[device.mac]
            if (link == null || data == null) {
                callback.onWriteFailure(BleException(CODE_NOT_CONNECTED, "Not connected"))
            } else {
                val replies = link.peripheral.onWrite(serviceUuid, characteristicUuid, data)
                callback.onWriteSuccess(1, 1, data)
                replies.forEach { reply -> link.notifications.values.forEach { it.onCharacteristicChanged(reply) } }
            }
        }
    }

    private fun bleDeviceOf(peripheral: BlePeripheral): BleDevice {
        val device = bluetoothAdapter.getRemoteDevice(peripheral.mac.uppercase())
        onShadow(device, "setName", peripheral.name)
        return BleDevice(device, -60, null, System.nanoTime())
    }

    /** Under Robolectric, the host of this stand-in, sets what the platform object reports. */
    private fun onShadow(target: Any, method: String, argument: Any) {
        try {
            val shadow = Class.forName("org.robolectric.shadow.api.Shadow").getMethod("extract", Any::class.java).invoke(null, target)
            shadow.javaClass.methods.first { it.name == method && it.parameterCount == 1 }.invoke(shadow, argument)
        } catch (e: Exception) {
            // Not under Robolectric: the platform object stays as it is.
        }
    }

    companion object {
        private const val CODE_NOT_FOUND = 100
        private const val CODE_NOT_CONNECTED = 101
        private val instance = BleManager()

        /** The devices within range of the stand-in. */
        @JvmField
        val peripherals = CopyOnWriteArrayList<BlePeripheral>()

        @JvmStatic
        fun getInstance() = instance
    }
}
