/*
 * Holds an IP configuration made of a required integer mode plus optional address, gateway,
 * netmask, two DNS servers and a type.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName
import com.privorio.wallboxutils.bapi.annotations.JsonParamExcludeNulls
import com.privorio.wallboxutils.bapi.annotations.JsonParamOrder

/**
 * The ordering list names JSON keys rather than properties, so property "dns" appears as "dns1".
 */
@JsonParamExcludeNulls(exclude = true)
@JsonParamOrder(
    paramsOrder = ["mode", "ip", "gateway", "netmask", "dns1", "dns2", "type"],
)
/**
 * Every field except mode defaults to null, so callers can build an instance that sets only the
 * mode.
 */
data class IpModeEntity(
    @SerializedName("mode") val mode: Int,
    @SerializedName("ip") val ip: String? = null,
    @SerializedName("gateway") val gateway: String? = null,
    @SerializedName("netmask") val netmask: String? = null,
    @SerializedName("dns1") val dns: String? = null,
    @SerializedName("dns2") val dns2: String? = null,
    @SerializedName("type") val type: String? = null
)
