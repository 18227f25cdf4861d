package com.privorio.sdk.charger.connector;

/**
 * @description : Enum to indicate the connection type of the charger into the SDK.
 */
public enum ChargerConnectionType {
    /**
     * Only two transports exist here; the unconnected state lives in ChargerConnectedBy.None
     * instead.
     */
    BLUETOOTH,
    CLOUD,
}
