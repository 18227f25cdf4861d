/*
 * Wraps each SdkInternalError it is invoked with into a failed PrivorioResult and forwards it
 * unchanged to the response callback.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

internal class LogResultErrorHandler(
    private val response: (PrivorioResult<SdkInternalError, Any?>) -> Unit
) : (SdkInternalError) -> Unit {
    override fun invoke(sdkInternalBluetoothError: SdkInternalError) {
        response(failure(sdkInternalBluetoothError))
    }
}
