/*
 * Wraps the mobile connectivity mapper as a function value; a response whose response field is
 * null maps to null instead of failing, and the request code then reports that as a success
 * holding null.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.privorio.sdk.internal.bapi.response.GetMobileConnectivityResponse
import com.privorio.sdk.internal.common.mapper.MobileConnectivityMapper
import com.privorio.sdk.model.PrivorioMobileConnectivity

internal object MobileConnectivityMapFunction : (GetMobileConnectivityResponse) -> PrivorioMobileConnectivity? {
    override fun invoke(getMobileConnectivityResponse: GetMobileConnectivityResponse): PrivorioMobileConnectivity? =
        getMobileConnectivityResponse.response?.let {
            MobileConnectivityMapper.INSTANCE.toPrivorioMobileConnectivity(it)
        }
}
