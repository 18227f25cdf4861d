package com.privorio.sdk.charger.feature.connectivity.data

import com.privorio.sdk.internal.bapi.response.SetMobileConnectivityResponse

/**
 * Maps a response to Unit, ignoring its content.
 */
internal object SetMobileConnectivityNoOpMapper : (SetMobileConnectivityResponse) -> Unit {
    /**
     * Used when the caller needs only success or failure, so the success value is Unit.
     */
    override fun invoke(p1: SetMobileConnectivityResponse) {
    }
}
