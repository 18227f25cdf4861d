/*
 * Wraps each SdkInternalError from a failed MAC-address Bluetooth exchange with failure and
 * forwards it to the caller's onResult callback.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

internal class GetMacAddressesFailureHandler<T>(
    private val onResult: (PrivorioResult<SdkInternalError, T>) -> Unit
) : (SdkInternalError) -> Unit {
    override fun invoke(error: SdkInternalError) {
        onResult(failure(error))
    }
}
