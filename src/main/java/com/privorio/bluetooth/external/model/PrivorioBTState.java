package com.privorio.bluetooth.external.model;

/**
 * Enum representing the state of the bluetooth.
 */
public enum PrivorioBTState {
    /**
     * When the bluetooth is enabled.
     */
    BLUETOOTH_ENABLED,
    /**
     * When the bluetooth is disabled.
     */
    BLUETOOTH_NOT_ENABLED,
    /**
     * When the location services is disabled.
     */
    LOCATION_SERVICES_NOT_ENABLED,
    /**
     * When the location permission is not granted.
     */
    LOCATION_PERMISSION_NOT_GRANTED
}
