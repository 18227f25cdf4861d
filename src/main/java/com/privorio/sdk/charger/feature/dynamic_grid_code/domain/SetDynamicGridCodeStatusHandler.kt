/*
 * Turns dynamic grid code on or off for the charger after an availability check, along the same
 * path as the regulation handler. An availability failure or an execute error goes to onResult as
 * a Failure, and a success of both sends the request through the connected data source. The
 * charger id, country code and state code are read from memoryChargerDataSource when execute
 * succeeds, not when the handler is built.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.domain

import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.fold

internal class SetDynamicGridCodeStatusHandler(
    private val charger: DynamicGridCodeChargerFeature,
    private val onResult: (result: PrivorioResult<PrivorioError, Unit>) -> Unit,
    private val isEnabled: Boolean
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
                            // isEnabled is sent as the new status. The reply is converted by
                            // toPrivorioErrorResult and passed to handleSuccessResponse with
                            // ChargerFeatureNotAvailable. With no connected data source this call
                            // is skipped and onResult is not invoked here.
                            dataSource.setDynamicGridCodeStatus(
                                chargerId,
                                isEnabled,
                                charger.memoryChargerDataSource.chargerCountryCode,
                                charger.memoryChargerDataSource.chargerStateCode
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
