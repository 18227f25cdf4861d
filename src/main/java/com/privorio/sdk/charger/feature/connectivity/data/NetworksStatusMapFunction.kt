/*
 * Converts a decoded network-status reply into the public list through NetworkStatusMapper; a null
 * response field gives an empty list, which callers report as Success, not failure.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.privorio.sdk.internal.bapi.response.GetNetworksStatusResponse
import com.privorio.sdk.internal.common.mapper.NetworkStatusMapper
import com.privorio.sdk.model.PrivorioNetworkStatus

internal object NetworksStatusMapFunction :
    (GetNetworksStatusResponse) -> List<PrivorioNetworkStatus> {
    override fun invoke(response: GetNetworksStatusResponse): List<PrivorioNetworkStatus> {
        return response.response?.let { networksStatus ->
            NetworkStatusMapper.INSTANCE.toPrivorioNetworkStatusList(networksStatus)
        } ?: listOf()
    }
}
