/*
 * Converts a decoded proxy-mode reply into a PrivorioProxyConfig by handing its response field to
 * ProxyMapper unchanged, with no null default of its own.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.privorio.sdk.internal.bapi.response.GetProxyModeResponse
import com.privorio.sdk.internal.common.mapper.ProxyMapper
import com.privorio.sdk.model.PrivorioProxyConfig

internal object ProxyModeMapFunction :
    (GetProxyModeResponse) -> PrivorioProxyConfig {
    override fun invoke(response: GetProxyModeResponse): PrivorioProxyConfig {
        return ProxyMapper.INSTANCE.toPrivorioProxy(response.response)
    }
}
