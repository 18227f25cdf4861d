/*
 * Sends the handler's regulationId and gridCodeFeature to the connected data source for the
 * charger held in memory, on behalf of the current user. The user is checked before
 * feature.execute runs, and the outcome of each branch is reported through the handler's onResult.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.domain

import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.wallboxutils.model.PrivorioResult

internal class SetGridCodeFeatureUserStep(
    private val handler: SetDynamicGridCodeFeatureHandler
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        val user = handler.feature.userDataSource.user

        // A missing user ends the step at once with EmptyResponse, before feature.execute is
        // called.
        if (user == null) {
            handler.onResult(PrivorioResult.Failure(SdkInternalDomainError.EmptyResponse.toPrivorioError()))
        } else {
            val repository = handler.feature.featuresRepository
            // When connectedDataSource is null, nothing is sent and the flow fails with EmptyResponse.
            handler.feature.execute(
                onSuccess = {
                    val dataSource = repository.connectedDataSource
                    if (dataSource == null) {
                        handler.onResult(PrivorioResult.Failure(SdkInternalDomainError.EmptyResponse.toPrivorioError()))
                        // This returns from the onSuccess lambda only, so
                        // setDynamicGridCodeFeatures is not called.
                        return@execute
                    }
                    dataSource.setDynamicGridCodeFeatures(
                        handler.feature.memoryChargerDataSource.chargerId,
                        handler.regulationId,
                        handler.gridCodeFeature,
                        user,
                        {
                            // The data source's result is converted to the public error type and
                            // passed on as the final result.
                            handler.onResult(it.toPrivorioErrorResult())
                        }
                    )
                },
                onError = { handler.onResult(PrivorioResult.Failure(it)) }
            )
        }
    }
}
