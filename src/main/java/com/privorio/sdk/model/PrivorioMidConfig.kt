/*
 * Configures the MID feature: an on/off flag, a safety margin with its unit, and an optional
 * serial number.
 */
package com.privorio.sdk.model

data class PrivorioMidConfig(
    val isEnabled: Boolean,
    val safetyMargin: Int,
    val safetyMarginUnit: PrivorioMidSafetyMarginUnit,
    val serialNumber: String?
) {
    enum class PrivorioMidSafetyMarginUnit(val value: Int) {
        ENERGY(1),
        TIME(2);

        companion object {
            /**
             * Null or unmatched codes fall back to ENERGY, so get(2) is TIME and get(5) is ENERGY.
             */
            fun get(integer: Int?): PrivorioMidSafetyMarginUnit = values().find {
                run {
                    integer?.let { i -> it.value == i }
                } ?: false
            } ?: ENERGY

        }
    }
}
