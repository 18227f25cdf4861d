/*
 * Acts as an error handler that wraps any SdkInternalError in a failure result and passes it
 * unchanged to the callback given at construction.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

internal class WifiNetworksFailureHandler(private val callback: (PrivorioResult<*, *>) -> Unit) :
    (SdkInternalError) -> Unit {
    override fun invoke(error: SdkInternalError) {
        callback(failure(error))
    }
}
