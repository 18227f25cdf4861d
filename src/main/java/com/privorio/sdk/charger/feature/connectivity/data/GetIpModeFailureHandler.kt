/*
 * Wraps each SdkInternalError from a failed IP-mode Bluetooth exchange with failure and forwards
 * it to the caller's onResult callback.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

internal class GetIpModeFailureHandler<T>(
    private val onResult: (PrivorioResult<SdkInternalError, T>) -> Unit
) : (SdkInternalError) -> Unit {
    override fun invoke(error: SdkInternalError) {
        onResult(failure(error))
    }
}
