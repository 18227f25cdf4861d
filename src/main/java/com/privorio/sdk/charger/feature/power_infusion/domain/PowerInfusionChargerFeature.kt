package com.privorio.sdk.charger.feature.power_infusion.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.internal.common.data.BluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.internal.common.mapper.PowerInfusionMapper
import com.privorio.sdk.internal.common.util.WorkerManager
import com.privorio.sdk.model.PrivorioPowerInfusion
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

internal class PowerInfusionChargerFeature : BaseFeature() {

    fun isSafetyDischargeAvailable(
        onResult: (result: PrivorioResult<PrivorioError, Boolean>) -> Unit
    ) {
        // Each step runs only after the previous one succeeds, and onResult is called once, with
        // the first failure or the final answer.
        checkFeatureAvailability { result ->
            result.fold({ error ->
                onResult(failure(error))
            }) {
                // The availability answer depends only on the power infusion's safetyDischarge;
                // getPowerBoost must still succeed, and any failure from either read is reported
                // instead of a Boolean.
                getPowerInfusion { powerInfusionResult ->
                    powerInfusionResult.fold({ error ->
                        onResult(failure(error))
                    }) { privorioPowerInfusion ->
                        getPowerBoost { powerBoostResult ->
                            powerBoostResult.fold({ error ->
                                onResult(failure(error))
                            }) { _ ->
                                onResult(success(privorioPowerInfusion.safetyDischarge != null))
                            }
                        }
                    }
                }
            }
        }
    }

    fun setPowerInfusion(
        powerInfusion: PrivorioPowerInfusion,
        onResult: (result: PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        checkFeatureAvailability { result ->
            result.fold({ error ->
                onResult(failure(error))
            }) {
                // Only the mapped value is sent; the caller's powerInfusion is passed to the
                // mapper and is never sent as given.
                val safePrivorioPowerInfusion = PowerInfusionMapper.getSafePrivorioPowerInfusion(powerInfusion)
                with(featuresRepository) {
                    // If connectedDataSource is null, nothing is sent and this block never calls
                    // onResult; an error from execute itself goes to onResult as a failure.
                    execute(block = {
                        connectedDataSource?.setPowerInfusion(
                            memoryChargerDataSource.getChargerId(),
                            safePrivorioPowerInfusion
                        ) { result ->
                            // Bluetooth connections also schedule the config worker
                            if (connectedDataSource is BluetoothDataSource) {
                                // The worker receives the same mapped value that was sent over the
                                // connection, and it is launched whatever the result of that call
                                // was.
                                WorkerManager.launchSendPowerInfusionConfigWorker(
                                    memoryChargerDataSource.getChargerId(),
                                    safePrivorioPowerInfusion
                                )
                            }
                            // A failed result is reported with ChargerFeatureNotAvailable as its
                            // error.
                            handleSuccessResponse(
                                result.toPrivorioErrorResult(),
                                onResult,
                                SdkInternalDomainError.ChargerFeatureNotAvailable.toPrivorioError()
                            )
                        }
                    }) { error ->
                        onResult(failure(error))
                    }
                }
            }
        }
    }
}
