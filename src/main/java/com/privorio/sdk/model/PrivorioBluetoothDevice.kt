/*
 * Wraps a device name and derives a numeric id from it.
 */
package com.privorio.sdk.model

import com.privorio.sdk.internal.common.extension.toChargerSerialNumber

data class PrivorioBluetoothDevice(
    val name: String
) {
    /**
     * Set once at construction and left out of equals and hashCode.
     */
    val id: Long = name.toChargerSerialNumber()
}
