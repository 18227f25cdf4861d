/*
 * Two phase kinds, keyed by their phase count.
 */
package com.privorio.sdk.model

enum class PrivorioChargerCurrentPhase(val type: Int) {
    SINGLE_PHASE(1),
    THREE_PHASE(3),
    ;
    companion object {
        /**
         * Returns null for null or any count other than 1 or 3, such as 2.
         */
        fun get(type: Int?): PrivorioChargerCurrentPhase? = values().firstOrNull { it.type == type }
    }
}
