/*
 * Fetches the dynamic grid code status for the charger held in memory after a prior step, and
 * reports the status or the error through onResult.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.domain

import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.model.PrivorioDynamicGridCodeStatus
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult

internal class GridCodeStatusHandler(
    private val repository: FeaturesRepository,
    private val feature: DynamicGridCodeChargerFeature,
    private val onResult: (PrivorioResult<PrivorioError, PrivorioDynamicGridCodeStatus>) -> Unit
) : (PrivorioResult<PrivorioError, Unit>) -> Unit {

    /**
     * Passes the prior result to feature.execute: the first callback requests the status, and the
     * second reports the error it receives as a Failure.
     */
    override fun invoke(result: PrivorioResult<PrivorioError, Unit>) {
        feature.execute(
            result,
            {
                repository.connectedDataSource?.getDynamicGridCodeStatus(feature.memoryChargerDataSource.chargerId) {
                    // Converts internal errors to PrivorioError.
                    onResult(it.toPrivorioErrorResult())
                }
            },
            { onResult(PrivorioResult.Failure(it)) }
        )
    }
}
