package com.privorio.sdk.model;

/**
 * How to update the software on a charger.
 */
public enum PrivorioSoftwareUpdateMethod {
    HOTSPOT,
    REMOTE,
    NONE
}
