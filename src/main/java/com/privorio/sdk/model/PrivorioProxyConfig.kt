/*
 * Describes a proxy setting in three modes, built by companion factories: none, automatic with a
 * host, or manual with host and port.
 */
package com.privorio.sdk.model

data class PrivorioProxyConfig constructor(
    var mode: Mode = Mode.NONE,
    var hostName: String? = null,
    var port: Int = 0
) {

    companion object {
        /**
         * Each factory starts from the defaults NONE, null host and port 0, then sets only what
         * its mode needs, so automatic leaves port at 0.
         */
        fun none(): PrivorioProxyConfig {
            val config = PrivorioProxyConfig()
            config.mode = Mode.NONE
            return config
        }

        fun automatic(hostName: String): PrivorioProxyConfig {
            val config = PrivorioProxyConfig()
            config.mode = Mode.AUTOMATIC
            config.hostName = hostName
            return config
        }

        fun manual(hostName: String, port: Int): PrivorioProxyConfig {
            val config = PrivorioProxyConfig()
            config.mode = Mode.MANUAL
            config.hostName = hostName
            config.port = port
            return config
        }
    }

    enum class Mode(val type: Int) {
        NONE(0),
        AUTOMATIC(1),
        MANUAL(2);

        companion object {
            /**
             * Null or unknown types give NONE, so get(2) is MANUAL but get(5) is NONE.
             */
            operator fun get(type: Int?): Mode {
                return Mode.values().firstOrNull { mode -> type?.let { (it == mode.type) } ?: false } ?: NONE
            }
        }
    }
}
