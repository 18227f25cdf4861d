package com.privorio.sdk.model;

/**
 * Different options for the connection medium to use when querying or updating the state of the charger.
 */
public enum PrivorioConnection {
    BLUETOOTH,
    CLOUD,
    NONE
}
