package com.privorio.sdk.charger.feature.connectivity.data

import com.privorio.sdk.internal.bapi.response.GetIpModeResponse
import com.privorio.sdk.model.PrivorioIpConfig

// Unknown or missing modes fall back to DHCP
internal val GetIpModeMapFunction: (GetIpModeResponse) -> PrivorioIpConfig.Mode = { getIpModeResponse ->
    val result = (getIpModeResponse.response as Int?)
        ?.let { PrivorioIpConfig.Mode.get(it) }

    result ?: PrivorioIpConfig.Mode.DHCP
}
