/*
 * Maps integer codes to the two operator reactive modes, with FIXED_MODE as the fallback.
 */
package com.privorio.sdk.model

enum class PrivorioGridCodeOperatorReactiveMode(val value: Int) {
    FIXED_MODE(0),
    ACTIVE_POWER_RATIO_MODE(1);

    companion object {
        /**
         * get(1) gives ACTIVE_POWER_RATIO_MODE, while null or any other unmatched code gives
         * FIXED_MODE.
         */
        fun get(code: Int?): PrivorioGridCodeOperatorReactiveMode =
            entries.find {
                code?.let { code ->
                    if (it.value == code) {
                        return@find true
                    }
                    return@find false
                } ?: run {
                    return@find false
                }
            } ?: run { return@get FIXED_MODE }
    }
}
