/*
 * Reads and writes a charger's EcoSmart configuration through callbacks, each request first
 * passing an availability check. Both getEcoSmartConfig and setEcoSmartConfig call
 * isEcoSmartFeatureAvailable, which asks the base class whether the model supports ECO_SMART and
 * then asks the connected data source whether power boost is available for the current charger.
 * Only when both checks pass does the request run inside execute. The charger id comes from
 * memoryChargerDataSource, and featuresRepository.connectedDataSource is read again at each step.
 * Results and errors reach the caller only through onResult, with errors mapped to PrivorioError.
 */
package com.privorio.sdk.charger.feature.eco_smart.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.charger.feature.power_boost.data.PowerBoostDataSource
import com.privorio.sdk.charger.feature.eco_smart.data.EcoSmartDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.data.BluetoothDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.internal.common.util.WorkerManager
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.sdk.model.PrivorioEcoSmart
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

/**
 * The two caches are passed straight to BaseFeature, which supplies isFeatureAvailable, execute
 * and handleSuccessResponse; only the repository and the memory source are kept here.
 */
internal class EcoSmartChargerFeature(
    private val featuresRepository: FeaturesRepository,
    private val memoryChargerDataSource: MemoryChargerDataSource,
    cacheChargerDataSource: CacheChargerDataSource,
    cacheUserDataSource: CacheUserDataSource
) : BaseFeature(featuresRepository, memoryChargerDataSource, cacheChargerDataSource, cacheUserDataSource),
    EcoSmartFeature {

    /**
     * If no PowerBoost data source is connected, onResult receives a ChargerFeatureNotAvailable
     * failure.
     */
    private fun isDcaAvailable(onResult: (PrivorioResult<PrivorioError, Boolean>) -> Unit) {
        // The connected source is read once; when it is null, the early return hands the failure
        // to onResult and skips the query.
        val dataSource = featuresRepository.connectedDataSource
            ?: return onResult(failure(SdkInternalDomainError.ChargerFeatureNotAvailable.toPrivorioError()))
        dataSource.isPowerBoostAvailable(memoryChargerDataSource.chargerId) {
            // The source's error type is converted to PrivorioError, while the Boolean passes
            // through unchanged.
            onResult(it.toPrivorioErrorResult())
        }
    }

    override fun getEcoSmartConfig(onResult: (PrivorioResult<PrivorioError, PrivorioEcoSmart>) -> Unit) {
        val featuresRepository = this.featuresRepository
        // An availability failure is forwarded as is, and the config is fetched only after both
        // availability stages succeed.
        isEcoSmartFeatureAvailable { isAvailableResult ->
            isAvailableResult.fold({ error ->
                onResult(failure(error))
            }, {
                // The data source is read again here, so a source that disconnected after the
                // check yields ChargerFeatureNotAvailable. A successful call that returns a null
                // config becomes EmptyResponse rather than a success.
                execute(onSuccess = {
                    featuresRepository.connectedDataSource?.getEcoSmartConfig(memoryChargerDataSource.chargerId) { result ->
                        result.fold(
                            { error -> onResult(failure(error.toPrivorioError())) },
                            { ecoSmartResult ->
                                onResult(
                                    ecoSmartResult?.let { success(it) }
                                        ?: failure(SdkInternalDomainError.EmptyResponse.toPrivorioError())
                                )
                            }
                        )
                    } ?: onResult(failure(SdkInternalDomainError.ChargerFeatureNotAvailable.toPrivorioError()))
                }) {
                    // The error from execute's failure branch is forwarded without conversion.
                    onResult(failure(it))
                }
            })
        }
    }

    /**
     * The check has two stages: the model feature flag, then power boost. For example, if the
     * model has ECO_SMART but isPowerBoostAvailable reports false, onResult receives
     * ChargerSetEcoSmart, and this holds for a read as well.
     */
    override fun isEcoSmartFeatureAvailable(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        isFeatureAvailable(
            PrivorioChargerModel.Feature.ECO_SMART,
            onResult = { featureAvailableResult ->
                featureAvailableResult.fold(
                    { onResult(failure(it.toPrivorioError())) },
                    {
                        // isDcaAvailable already yields PrivorioError values, so its failures are
                        // passed on without mapping.
                        isDcaAvailable { isDcaAvailable ->
                            isDcaAvailable.fold(
                                onFailure = { onResult(failure(it)) },
                                onSuccess = { onResult( if (it) success(Unit) else failure(SdkInternalDomainError.ChargerSetEcoSmart.toPrivorioError())) }
                            )

                        }
                    }
                )
            })
    }

    /**
     * If no EcoSmart data source is connected, the request is skipped and onResult receives a
     * ChargerSetEcoSmart failure.
     */
    override fun setEcoSmartConfig(
        privorioEcoSmart: PrivorioEcoSmart,
        onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        val featuresRepository = this.featuresRepository
        // Setting is attempted only after the same two-stage availability check used by
        // getEcoSmartConfig succeeds.
        isEcoSmartFeatureAvailable { isAvailableResult ->
            isAvailableResult.fold({ error ->
                onResult(failure(error))
            }, {

                execute(onSuccess = {

                    val dataSource = featuresRepository.connectedDataSource
                    if (dataSource == null) onResult(failure(SdkInternalDomainError.ChargerSetEcoSmart.toPrivorioError()))
                    else dataSource.setEcoSmartConfig(
                        memoryChargerDataSource.chargerId,
                        privorioEcoSmart
                    ) { result ->
                        result.fold(
                            { onResult(failure(it.toPrivorioError())) },
                            {
                                // Only a Bluetooth-connected EcoSmart source also queues a
                                // background worker to send the config the charger accepted. Other
                                // data sources rely on the direct call alone.
                                if (featuresRepository.connectedDataSource is BluetoothDataSource && it == true) {
                                    // The worker receives the same charger id and the same
                                    // privorioEcoSmart object that was passed to this call.
                                    WorkerManager.INSTANCE.launchSendEcoSmartConfigWorker(memoryChargerDataSource.chargerId, privorioEcoSmart)
                                }
                                // This runs whether the returned flag is true or false, after any
                                // worker launch. It passes the whole converted result and
                                // ChargerFeatureNotAvailable as its third argument.
                                handleSuccessResponse(
                                    result.toPrivorioErrorResult(),
                                    onResult,
                                    SdkInternalDomainError.ChargerFeatureNotAvailable.toPrivorioError()
                                )
                            }
                        )
                    }


                }) {
                    // Failures reported by execute reach the caller unchanged.
                    onResult(failure(it))
                }
            }
            )
        }
    }
}
