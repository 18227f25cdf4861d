/*
 * Maps integer codes to eco smart modes.
 */
package com.privorio.sdk.model

enum class PrivorioEcoSmartMode(val value: Int) {
    ECO_MODE(0),
    CUSTOM_MODE(1);

    companion object {
        /**
         * Returns the mode whose value matches; any unknown code, such as 5, falls back to
         * ECO_MODE instead of throwing.
         */
        fun get(value: Int): PrivorioEcoSmartMode {
            return values().find { it.value == value } ?: ECO_MODE
        }
    }
}
