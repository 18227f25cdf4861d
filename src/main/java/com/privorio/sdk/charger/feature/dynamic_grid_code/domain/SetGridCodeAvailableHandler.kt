/*
 * Allows a grid code change only in suitable charger states: after a successful prior step it
 * reads the charger status and reports either success or a not-allowed error through onResult.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.domain

import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.model.PrivorioChargerState
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

internal class SetGridCodeAvailableHandler(
    private val feature: DynamicGridCodeChargerFeature,
    private val onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit
) : (PrivorioResult<PrivorioError, Unit>) -> Unit {

    override fun invoke(result: PrivorioResult<PrivorioError, Unit>) {
        // A failure from the prior step goes straight to onResult and skips the status read.
        result.fold(
            { onResult(failure(it)) },
            {
                feature.getStatusFeature.getStatus {
                    // Errors from the status read are forwarded as they are.
                    it.fold(
                        { onResult(failure(it)) },
                        { status ->
                            // The grid code cannot be changed while the charger is charging or discharging
                            when (status.state) {
                                PrivorioChargerState.CHARGING,
                                PrivorioChargerState.DISCHARGING -> {
                                    // The error is converted to the public type, so callers
                                    // receive a PrivorioError.
                                    onResult(failure(SdkInternalDomainError.ChargerSaveGridCodeNotAllowed.toPrivorioError()))
                                }
                                else -> {
                                    // Any state other than the two above permits the change, so
                                    // onResult gets success(Unit).
                                    onResult(success(Unit))
                                }
                            }
                        }
                    )
                }
            }
        )
    }
}
