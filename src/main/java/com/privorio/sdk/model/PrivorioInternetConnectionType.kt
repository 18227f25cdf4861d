/*
 * Maps integer connection codes to Ethernet, Wi-Fi or mobile, and renders each as a short
 * lowercase label.
 */
package com.privorio.sdk.model

enum class PrivorioInternetConnectionType(val type: Int) {
    ETHERNET(0),
    WIFI(1),
    MOBILE(2);
    companion object {
        /**
         * A null or unmatched code returns null instead of throwing.
         */
        operator fun get(integer: Int?): PrivorioInternetConnectionType? = values().find { it.type == integer }
    }

    override fun toString(): String {
        return when (PrivorioInternetConnectionType[type]) {
            ETHERNET -> "eth"
            WIFI -> "wifi"
            MOBILE -> "mobile"
            null -> ""
        }
    }
}
