/*
 * Lists the three connection kinds: Wifi, Cellular, or no connection.
 */
package com.privorio.sdk.internal.common.entity;

public enum ConnectionType {
    Wifi,
    Cellular,
    None;

    private ConnectionType() {
    }
}
