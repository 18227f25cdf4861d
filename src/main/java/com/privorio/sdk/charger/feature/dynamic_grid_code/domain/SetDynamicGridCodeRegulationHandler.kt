/*
 * Sets a dynamic grid code regulation on the charger after an availability check has run. The
 * availability result is folded, and a failure goes straight to onResult. A success starts
 * charger.execute, and only its onSuccess branch sends chargerId and regulationId through the
 * repository's connected data source. The data source's reply is converted and handed to
 * charger.handleSuccessResponse together with onResult and a ChargerFeatureNotAvailable error,
 * while an execute error reaches onResult as a Failure.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.domain

import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.fold

internal class SetDynamicGridCodeRegulationHandler(
    private val charger: DynamicGridCodeChargerFeature,
    private val onResult: (result: PrivorioResult<PrivorioError, Unit>) -> Unit,
    private val regulationId: Int
) : (PrivorioResult<PrivorioError, Unit>) -> Unit {

    override fun invoke(isAvailable: PrivorioResult<PrivorioError, Unit>) {
        isAvailable.fold(
            { error -> onResult(PrivorioResult.Failure(error)) },
            {
                val repository = charger.featuresRepository
                charger.execute(
                    onSuccess = {
                        repository.connectedDataSource?.let { dataSource ->
                            val chargerId = charger.memoryChargerDataSource.chargerId
                            // If connectedDataSource is null, no request is sent and this branch
                            // reports nothing to onResult.
                            dataSource.setDynamicGridCodeRegulation(
                                chargerId,
                                regulationId
                            ) { result ->
                                charger.handleSuccessResponse(
                                    result.toPrivorioErrorResult(),
                                    onResult,
                                    SdkInternalDomainError.ChargerFeatureNotAvailable.toPrivorioError()
                                )
                            }
                        }
                    },
                    onError = { error -> onResult(PrivorioResult.Failure(error)) }
                )
            }
        )
    }
}
