/*
 * Maps integer codes to MID states, from disabled to enabled and working.
 */
package com.privorio.sdk.model

enum class PrivorioMidStatus(val value: Int) {
    DISABLED(0),
    ENABLED_BUT_NOT_FOUND(1),
    ENABLED_BUT_DIFFERENT_SN(2),
    ENABLED_BUT_COMMUNICATION_ERROR(3),
    ENABLED_AND_WORKING(4);

    companion object {
        /**
         * A null or unknown code yields DISABLED, so the result is never null.
         */
        fun get(integer: Int?): PrivorioMidStatus? = values().find {
            run {
                integer?.let { i -> it.value == i }
            } ?: false
        } ?: DISABLED
    }
}
