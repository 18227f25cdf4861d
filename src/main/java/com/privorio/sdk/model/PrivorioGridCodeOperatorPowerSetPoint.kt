/*
 * Maps integer codes to four operator power set point levels, with ZERO as the fallback.
 */
package com.privorio.sdk.model

enum class PrivorioGridCodeOperatorPowerSetPoint(val value: Int) {
    ZERO(0),
    LOW(1),
    MEDIUM(2),
    MAXIMUM(3);

    companion object {
        /**
         * Returns the entry whose value equals code, so get(2) gives MEDIUM, while null or an
         * unmatched code such as 7 gives ZERO.
         */
        fun get(code: Int?): PrivorioGridCodeOperatorPowerSetPoint =
            entries.find {
                code?.let { code ->
                    if (it.value == code) {
                        return@find true
                    }
                    return@find false
                } ?: run {
                    return@find false
                }
            } ?: run { return@get ZERO }
    }
}
