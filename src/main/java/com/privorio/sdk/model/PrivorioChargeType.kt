/*
 * Two charge types, each paired with a display string.
 */
package com.privorio.sdk.model

enum class PrivorioChargeType(val type: String) {
    PRIVATE("Private"),
    PUBLIC("Public"),
    ;
    companion object {
        /**
         * Matches the exact, case-sensitive string, so null or an unknown value returns null.
         */
        fun get(type: String?): PrivorioChargeType? = values().firstOrNull { it.type == type}
    }
}
