/*
 * Looks up the dynamic grid code regulations for a country and a state, given as ISO code strings,
 * for the charger held in feature.memoryChargerDataSource. Calling the handler with an earlier
 * PrivorioResult starts feature.execute, which leads either to the fetch or to the failure lambda.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.domain

import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult

internal class DynamicGridCodeRegulationsHandler(
    private val repository: FeaturesRepository,
    private val feature: DynamicGridCodeChargerFeature,
    private val countryIsoCode: String,
    private val stateIsoCode: String,
    private val onResult : (Any) -> Unit
) : (PrivorioResult<PrivorioError, Unit>) -> Unit {

    override fun invoke(it: PrivorioResult<PrivorioError, Unit>) {
        feature.execute(
            it,
            {
                // Both ISO codes are passed on unchanged. A null connectedDataSource skips the
                // request and leaves onResult uncalled.
                repository.connectedDataSource?.getDynamicGridCodeRegulations(feature.memoryChargerDataSource.chargerId, countryIsoCode, stateIsoCode) { result ->
                    onResult.invoke(result.toPrivorioErrorResult())
                }
            },
            { onResult.invoke(PrivorioResult.Failure(it)) }
        )
    }
}
