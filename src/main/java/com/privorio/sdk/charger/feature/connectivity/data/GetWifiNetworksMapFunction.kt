/*
 * Converts a parsed Wi-Fi scan response into SDK network models through WifiNetworkMapper, never
 * returning null.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.privorio.sdk.internal.bapi.response.GetWifiNetworksResponse
import com.privorio.sdk.internal.common.mapper.WifiNetworkMapper
import com.privorio.sdk.model.PrivorioWifiNetwork

object GetWifiNetworksMapFunction: (GetWifiNetworksResponse) -> List<PrivorioWifiNetwork> {

    override fun invoke(getWifiNetworksResponse: GetWifiNetworksResponse): List<PrivorioWifiNetwork> {
        val response = getWifiNetworksResponse.response
            ?.let { WifiNetworkMapper.INSTANCE.toPrivorioWifiNetworks(it) }

            // A response with no network payload yields an empty list rather than a failure.
            return response ?: emptyList()
    }
}
