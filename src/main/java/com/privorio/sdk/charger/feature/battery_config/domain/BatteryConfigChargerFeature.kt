/*
 * Puts battery-limit reads and writes behind the BATTERY_CONFIG feature check and forwards them to
 * the data source that featuresRepository currently exposes as connected. Every public call
 * reports through a callback instead of a return value. Availability is checked first, and
 * BaseFeature's execute then picks the success or error branch. Only the success branch touches
 * the data source. Writes are also validated locally beforehand, and the charger id is read from
 * memoryChargerDataSource when the data source call is made.
 */
package com.privorio.sdk.charger.feature.battery_config.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.data.BluetoothDataSource
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.internal.common.util.WorkerManager
import com.privorio.sdk.model.PrivorioBatteryConfig
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

/**
 * featuresRepository and memoryChargerDataSource are kept as fields because the methods below use
 * them directly; the other two are only handed to BaseFeature.
 */
internal class BatteryConfigChargerFeature(
    private val featuresRepository: FeaturesRepository,
    private val memoryChargerDataSource: MemoryChargerDataSource,
    chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource
) : BaseFeature(
    featuresRepository,
    memoryChargerDataSource,
    chargerDataSource,
    userDataSource
), BatteryConfigFeature {

    /**
     * A successful data source call that yields a null config becomes an EmptyResponse failure, so
     * any success passed to onResult holds a non-null config.
     */
    override fun getBatteryConfig(onResult: (result: PrivorioResult<PrivorioError, PrivorioBatteryConfig>) -> Unit) {
        this.isBatteryConfigFeatureAvailable { resultCheck ->
            execute(
                resultCheck,
                onSuccess = {
                    this@BatteryConfigChargerFeature.featuresRepository.connectedDataSource?.getBatteryConfig(
                        memoryChargerDataSource.chargerId
                    ) {
                        // Data source errors are converted with toPrivorioError; when
                        // connectedDataSource is null, the elvis branch below reports
                        // ChargerFeatureNotAvailable instead.
                        it.fold(
                            { error ->
                                onResult(failure(error.toPrivorioError()))
                            },
                            { batteryConfig ->
                                onResult(
                                    if (batteryConfig == null) {
                                        failure(SdkInternalDomainError.EmptyResponse.toPrivorioError())
                                    } else {
                                        success(batteryConfig)
                                    }
                                )
                            }
                        )
                    } ?: onResult(failure(SdkInternalDomainError.ChargerFeatureNotAvailable.toPrivorioError()))
                },
                onError = {
                    onResult(PrivorioResult.Failure(it))
                }
            )
        }
    }

    /**
     * Both the read and the write path use this check; it wraps isFeatureAvailable for
     * BATTERY_CONFIG and converts the result so that failures arrive as PrivorioError.
     */
    override fun isBatteryConfigFeatureAvailable(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        this.isFeatureAvailable(PrivorioChargerModel.Feature.BATTERY_CONFIG) { result ->
            onResult(result.toPrivorioErrorResult())
        }
    }

    /**
     * Runs three steps in order: the local value check, the feature availability check, then the
     * write. Any step that fails calls onResult with its error and stops, so invalid values never
     * reach the data source.
     */
    override fun setBatteryConfig(
        privorioBatteryConfig: PrivorioBatteryConfig,
        onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        this@BatteryConfigChargerFeature.checkSetBatteryConfig(privorioBatteryConfig) { checkResult ->
            checkResult.fold(
                { error -> onResult(failure(error)) },
                {
                    this@BatteryConfigChargerFeature.isBatteryConfigFeatureAvailable { resultCheck ->
                        execute(
                            resultCheck,
                            onSuccess = {
                                this@BatteryConfigChargerFeature.featuresRepository.connectedDataSource?.setBatteryConfig(
                                    memoryChargerDataSource.chargerId,
                                    privorioBatteryConfig
                                ) { result ->
                                    if (this@BatteryConfigChargerFeature.featuresRepository.connectedDataSource is BluetoothDataSource && result.fold({ false }, { it == true })) {
                                        // After a Bluetooth write the charger accepted, a worker
                                        // also sends the same config.
                                        WorkerManager.INSTANCE.launchSendBatteryConfigWorker(
                                            memoryChargerDataSource.chargerId,
                                            privorioBatteryConfig
                                        )
                                    }
                                    // The worker launch above runs only when the connected source
                                    // is a BluetoothDataSource and the result is a success whose
                                    // value equals true; a failure, false or null skips it.
                                    // handleSuccessResponse then receives the converted result in
                                    // every case, with ChargerFeatureNotAvailable passed as an
                                    // extra error.
                                    handleSuccessResponse(
                                        result.toPrivorioErrorResult(),
                                        onResult,
                                        SdkInternalDomainError.ChargerFeatureNotAvailable.toPrivorioError()
                                    )
                                } ?: onResult(failure(SdkInternalDomainError.ChargerFeatureNotAvailable.toPrivorioError()))
                            },
                            onError = { error ->
                                onResult(PrivorioResult.Failure(error))
                            }
                        )
                    }
                }
            )
        }
    }

    /**
     * Invokes the callback synchronously instead of returning a value, which matches the callback
     * shape of the other steps in the chain.
     */
    private fun checkSetBatteryConfig(
        privorioBatteryConfig: PrivorioBatteryConfig,
        function: (result: PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        // Max must be strictly above min, and both must lie in 0..100 inclusive. For example, min
        // 20 and max 80 pass; min 50 and max 50 fail on equality; min 0 and max 101 fail the
        // range.
        if (privorioBatteryConfig.maxBatteryPercentage > privorioBatteryConfig.minBatteryPercentage &&
            (batteryRange.contains(privorioBatteryConfig.maxBatteryPercentage)) &&
            (batteryRange.contains(privorioBatteryConfig.minBatteryPercentage))
        ) {
            function.invoke(success(Unit))
        } else {
            function.invoke(failure(SdkInternalDomainError.ChargerBatteryConfigInvalidValues.toPrivorioError()))
        }
    }

    companion object {
        // Allowed percentage values for the battery limits
        private val batteryRange = IntRange(0, 100)
    }

}
