/*
 * Lists Bluetooth and related device failures as cases of a sealed hierarchy over
 * SdkInternalError, each passing a fixed code and message and leaving the payload at its null
 * default. Codes fall in three bands: 10001–10003 for general failures, 10011–10016 for command
 * handling, and 10200–10204 for location and connection state.
 */
package com.privorio.sdk.internal.common.entity.errors

internal sealed class SdkInternalBluetoothError(
    code: Int,
    message: String,
    payload: Map<String, Any>? = null
) : SdkInternalError(code, message, payload) {

    /**
     * Unlike the API errors, every case here is a class, so each use builds a fresh instance.
     * Match cases by type with is rather than by instance identity.
     */
    class Unknown : SdkInternalBluetoothError(
        code = 10001,
        message = "Unknown Bluetooth error"
    )

    class BluetoothNotAvailable : SdkInternalBluetoothError(
        code = 10002,
        message = "Bluetooth is not available"
    )

    class DeviceNotFound : SdkInternalBluetoothError(
        code = 10003,
        message = "Bluetooth device has not been found"
    )

    class CommandEae : SdkInternalBluetoothError(
        code = 10011,
        message = "Bluetooth EAE command error"
    )

    class CommandParse : SdkInternalBluetoothError(
        code = 10012,
        message = "Bluetooth parse command error"
    )

    class CommandParseJsonRpc : SdkInternalBluetoothError(
        code = 10013,
        message = "Bluetooth JSON RPC command error"
    )

    class CommandMethodNotFound : SdkInternalBluetoothError(
        code = 10014,
        message = "Bluetooth method not found error"
    )

    class CommandInvalidParams : SdkInternalBluetoothError(
        code = 10015,
        message = "Bluetooth command has invalid params"
    )

    class CommandTimeout : SdkInternalBluetoothError(
        code = 10016,
        message = "Bluetooth command timeout"
    )

    /**
     * Location service and permission checks share this Bluetooth family and the 10200 band with
     * connection and pairing failures.
     */
    class LocationServicesNotEnabled : SdkInternalBluetoothError(
        code = 10200,
        message = "Location services are not enabled"
    )

    class LocationPermissionNotGranted : SdkInternalBluetoothError(
        code = 10201,
        message = "Location permission for the app is not granted"
    )

    class DeviceNotConnected : SdkInternalBluetoothError(
        code = 10202,
        message = "Bluetooth device is not connected with the phone"
    )

    class MacAddressNotFound : SdkInternalBluetoothError(
        code = 10203,
        message = "Bluetooth MAC address has not been found"
    )

    class PeerRemovedPairingInformation : SdkInternalBluetoothError(
        code = 10204,
        message = "Peer removed pairing information"
    )

}
