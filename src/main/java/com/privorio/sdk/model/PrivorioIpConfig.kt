/*
 * Holds one network interface's IP settings. The default is DHCP; staticIpMode switches to manual
 * addressing with a gateway, netmask and two DNS servers. The nested enums turn stored integer and
 * string codes back into values.
 */
package com.privorio.sdk.model

data class PrivorioIpConfig(
    val type: NetworkType,
    var ipMode: Mode = Mode.DHCP,
    var ip: String? = null,
    var gateway: String? = null,
    var netmask: String? = null,
    var dns: String? = null,
    var dns2: String? = null
) {
    enum class Mode(val mode: Int) {
        DHCP(0),
        MANUAL(1);

        companion object {
            /**
             * A null or unmatched code falls back to DHCP, so this never returns null: get(1)
             * gives MANUAL, while get(7) and get(null) give DHCP.
             */
            fun get(integer: Int?): Mode? = values().find { integer?.let { i -> it.mode == i } ?: false } ?: DHCP
        }
    }

    enum class NetworkType(val type: String) {
        WIFI("wifi"),
        ETHERNET("eth");

        companion object {
            /**
             * Only "eth" yields ETHERNET; any other string, such as "lan", falls back to WIFI.
             */
            fun get(value: String): NetworkType? =
                values().find { it.type == value } ?: WIFI
        }
    }

    companion object {
        fun dhcpMode(networkType: NetworkType) =
            PrivorioIpConfig(networkType)

        /**
         * Note that gateway comes before ip in the parameter list. The mode is set to MANUAL and
         * each value is assigned to its field.
         */
        fun staticIpMode(
            networkType: NetworkType,
            gateway: String,
            ip: String,
            netMask: String,
            dns: String,
            dns2: String
        ) =
            PrivorioIpConfig(networkType).apply {
                ipMode = Mode.MANUAL
                this.gateway = gateway
                this.netmask = netMask
                this.ip = ip
                this.dns = dns
                this.dns2 = dns2
            }
    }
}
