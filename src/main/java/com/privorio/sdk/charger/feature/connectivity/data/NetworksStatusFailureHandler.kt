/*
 * Forwards an error to the stored result callback as a failure, giving the networks status flow a
 * ready-made function for the failure side of a read.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

internal class NetworksStatusFailureHandler(
    private val result: (PrivorioResult<SdkInternalError, Any?>) -> Unit
) : (SdkInternalError) -> Unit {
    override fun invoke(error: SdkInternalError) {
        result(error.failure())
    }
}
