/*
 * Defines the fixed set of Bluetooth failures as throwable singletons, each with its own numeric
 * code from 90000 to 90008 and a readable text.
 */
package com.privorio.bluetooth.internal.model

import java.util.HashMap

/**
 * Exception is built with no message, so getMessage() returns null and the text lives only in msg;
 * because each case below is an object, payload is one slot shared by every throw of that case.
 */
sealed class BluetoothError(
    val code: Int,
    val msg: String,
    var payload: HashMap<String, String>? = null
) : Exception() {

    companion object {
        const val EXTRA_RSSI = "bluetooth_rssi"
        const val EXTRA_MODULE = "bluetooth_module"
    }

    object Unknown : BluetoothError(90000, "Unknown bluetooth communication error")
    object NotEnabled : BluetoothError(90001, "Phone's bluetooth is not enabled")
    object LocationServicesNotEnabled :
        BluetoothError(90002, "Phone's location services are not enabled")

    object LocationPermissionNotGranted :
        BluetoothError(90003, "Location permission for the app is not granted")

    object DeviceNotFound : BluetoothError(90004, "Bluetooth device has not been found")
    object DeviceNotConnected :
        BluetoothError(90005, "Bluetooth device is not connected with the phone")

    object CommandTimeout : BluetoothError(90006, "Bluetooth command timeout raises")
    object MacNotFound : BluetoothError(90007, "Bluetooth MAC has not been found")
    object DeviceNotBound : BluetoothError(90008, "Device not bounded")


}
