/*
 * Adapts the shared MAC address mapper into a plain function value, so request code such as
 * sendMacAddressesRequest can take the mapping step as a parameter.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.privorio.sdk.internal.bapi.response.GetMacAddressesResponse
import com.privorio.sdk.internal.common.mapper.MacAddressesMapper
import com.privorio.sdk.model.PrivorioMacAddresses

internal object MacAddressesMapFunction : (GetMacAddressesResponse) -> PrivorioMacAddresses {
    override fun invoke(getMacAddressesResponse: GetMacAddressesResponse): PrivorioMacAddresses =
        MacAddressesMapper.INSTANCE.toPrivorioMacAddresses(getMacAddressesResponse)
}
