/*
 * Wraps each SdkInternalError from a failed wifi-status Bluetooth exchange with failure and passes
 * it unchanged to the caller's onResult callback.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

internal class EnableWifiStatusFailureHandler<T>(
    private val onResult: (PrivorioResult<SdkInternalError, T>) -> Unit
) : (SdkInternalError) -> Unit {
    override fun invoke(error: SdkInternalError) {
        onResult(failure(error))
    }
}
