/*
 * Maps integer codes to grid-code regulations, each with a display description, and uses NONE as
 * the fallback.
 */
package com.privorio.sdk.model

enum class PrivorioGridCodeRegulation(val value: Int, val description: String) {
    NONE(0, "None"),
    UKG99(1, "UK G99"),
    DEVDE4105(2, "DE VDE4105");

    companion object {
        /**
         * get(2) gives DEVDE4105, while null or an unmatched code such as 5 gives NONE, so the
         * result is never null.
         */
        fun get(code: Int?): PrivorioGridCodeRegulation =
            entries.find { regulation ->
                code?.let { code ->
                    if (regulation.value == code) {
                        return@find true
                    }
                    return@find false
                } ?: run {
                    return@find false
                }
            } ?: run { return@get NONE }
    }
}
