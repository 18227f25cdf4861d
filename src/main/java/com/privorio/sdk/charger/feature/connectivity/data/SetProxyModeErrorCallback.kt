/*
 * Wraps a transport-level SdkInternalError in a failure and hands it to onResult, as the error
 * branch of the set-proxy-mode request.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

/**
 * Error Callback Invoked by the Request Response Processing Chain.
 */
internal class SetProxyModeErrorCallback(private val onResult: (PrivorioResult<*, *>) -> Unit) :
    (SdkInternalError) -> Unit {
    override fun invoke(error: SdkInternalError) {
        // No mapping or logging happens on this path.
        onResult(failure(error))
    }
}
