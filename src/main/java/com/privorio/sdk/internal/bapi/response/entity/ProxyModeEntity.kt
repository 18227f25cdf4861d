package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName
import com.privorio.wallboxutils.bapi.annotations.JsonParamOrder

/**
 * Proxy Mode configuration.
 * Hostname is the address of the server to connect to, with the given port.
 */
@JsonParamOrder(paramsOrder = arrayOf("mode", "hostname", "port"))
data class ProxyModeEntity (
    @SerializedName("mode") val mode: Int,
    @SerializedName("hostname") val hostname: String,
    @SerializedName("port") val port: Int
)
