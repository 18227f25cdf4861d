/*
 * Wraps an SdkInternalError as a failure result and passes it to the data source's log result
 * handler, along with the caller's response callback and maxSize. This lets transport errors and
 * parsed replies for the log end in the same handler.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.model.PrivorioDynamicGridCodeLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

internal class DynamicGridCodeLogErrorHandler(
    private val dataSource: DynamicGridCodeBluetoothDataSource,
    private val response: (PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeLog>>) -> Unit,
    private val maxSize: Int
) : (SdkInternalError) -> Unit {
    override fun invoke(error: SdkInternalError) {
        dataSource.handleDynamicGridCodeLogResult(
            error.failure(),
            response,
            maxSize
        )
    }
}
