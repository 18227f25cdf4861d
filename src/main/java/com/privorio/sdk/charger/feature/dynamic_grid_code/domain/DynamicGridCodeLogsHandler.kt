/*
 * Fetches the dynamic grid code logs for the current charger after an earlier step completes. It
 * follows the same execute-then-fetch pattern as the other handlers, with onResult as the single
 * outlet for both data and errors.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.domain

import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult

internal class DynamicGridCodeLogsHandler(
    private val repository: FeaturesRepository,
    private val feature: DynamicGridCodeChargerFeature,
    private val onResult : (Any) -> Unit
) : (PrivorioResult<PrivorioError, Unit>) -> Unit {

    /**
     * Failures from the incoming result skip the fetch and go straight to onResult wrapped in
     * PrivorioResult.Failure.
     */
    override fun invoke(it: PrivorioResult<PrivorioError, Unit>) {
        feature.execute(
            it,
            {
                // The second argument is a fixed 9 rather than a constructor value, so every call
                // passes the same number. A null connectedDataSource means no callback fires.
                repository.connectedDataSource?.getDynamicGridCodeLogs(feature.memoryChargerDataSource.chargerId, 9) { result ->
                    onResult.invoke(result.toPrivorioErrorResult())
                }
            },
            { onResult.invoke(PrivorioResult.Failure(it)) }
        )
    }
}
