/*
 * Adapts a failed alert read to the same result path as a successful one: as a function of
 * SdkInternalError it wraps the error in a failure and passes it, with the caller's response and
 * maxSize, to handleDynamicGridColeAlertResult.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.model.PrivorioDynamicGridCodeAlert
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

internal class DynamicGridCodeAlertFailureCallback (
    private val dataSource: DynamicGridCodeBluetoothDataSource,
    private val response: (PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeAlert>>) -> Unit,
    private val maxSize: Int
): (SdkInternalError) -> Unit
{
    override fun invoke(error: SdkInternalError)
    {
        val result = failure(error)
        dataSource.handleDynamicGridColeAlertResult(result, response, maxSize)
    }
}
