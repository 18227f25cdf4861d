/*
 * Requests the detail of one dynamic grid code log, chosen by logId, for the charger whose id is
 * held in feature.memoryChargerDataSource. It is invoked with an earlier PrivorioResult and leaves
 * the choice between fetching and failing to feature.execute.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.domain

import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult

internal class DynamicGridCodeLogDetailHandler(
    private val repository: FeaturesRepository,
    private val feature: DynamicGridCodeChargerFeature,
    private val logId: Int,
    private val onResult : (Any) -> Unit
) : (PrivorioResult<PrivorioError, Unit>) -> Unit {

    /**
     * feature.execute picks the success or failure lambda from the incoming result; failures reach
     * onResult as PrivorioResult.Failure.
     */
    override fun invoke(it: PrivorioResult<PrivorioError, Unit>) {
        feature.execute(
            it,
            {
                // If connectedDataSource is null, nothing is requested and no callback fires.
                // Otherwise the data source's result is converted with toPrivorioErrorResult
                // before it reaches onResult.
                repository.connectedDataSource?.getDynamicGridCodeLogDetail(feature.memoryChargerDataSource.chargerId, logId) { result ->
                    onResult.invoke(result.toPrivorioErrorResult())
                }
            },
            { onResult.invoke(PrivorioResult.Failure(it)) }
        )
    }
}
