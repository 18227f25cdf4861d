// Stand-in for FastBle (com.clj.fastble): the callbacks of connect, scan, read, write and notify.
package com.clj.fastble.callback

import android.bluetooth.BluetoothGatt
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException

abstract class BleGattCallback {
    abstract fun onStartConnect()
    abstract fun onConnectFail(bleDevice: BleDevice, exception: BleException)
    abstract fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt, status: Int)
    abstract fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice, gatt: BluetoothGatt?, status: Int)
}

abstract class BleScanCallback {
    abstract fun onScanStarted(success: Boolean)
    abstract fun onScanning(bleDevice: BleDevice)
    abstract fun onScanFinished(scanResultList: List<BleDevice>)
}

abstract class BleReadCallback {
    abstract fun onReadSuccess(data: ByteArray)
    abstract fun onReadFailure(exception: BleException)
}

abstract class BleWriteCallback {
    abstract fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray)
    abstract fun onWriteFailure(exception: BleException)
}

abstract class BleNotifyCallback {
    abstract fun onNotifySuccess()
    abstract fun onNotifyFailure(exception: BleException)
    abstract fun onCharacteristicChanged(data: ByteArray)
}
