/*
 * Reboots the charger whose id is held in memory, but only after BaseFeature reports the REBOOT
 * feature as available. reboot reruns the same availability query that callers can also make on
 * its own, then calls the connected data source. Every result arrives through a callback as a
 * PrivorioResult of PrivorioError or Unit.
 */
package com.privorio.sdk.charger.feature.reboot.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult

/**
 * Only the repository and the memory source are kept as fields, because reboot reads them later;
 * the cache sources only feed BaseFeature.
 */
internal class RebootChargerFeature(
    private val featuresRepository: FeaturesRepository,
    private val memoryChargerDataSource: MemoryChargerDataSource,
    chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource,
) : BaseFeature(
    featuresRepository = featuresRepository,
    memoryChargerDataSource = memoryChargerDataSource,
    chargerDataSource = chargerDataSource,
    userDataSource = userDataSource
), RebootFeature {

    /**
     * Queries REBOOT with checkConnection set to false and converts the answer with
     * toPrivorioErrorResult.
     */
    override fun isRebootFeatureAvailable(
        onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit
    ) = isFeatureAvailable(
        feature = PrivorioChargerModel.Feature.REBOOT,
        checkConnection = false
    ) { isFeatureAvailable ->
        onResult(isFeatureAvailable.toPrivorioErrorResult())
    }

    /**
     * If connectedDataSource is null, the safe call skips the reboot and onResult is never called.
     */
    override fun reboot(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        // execute receives the availability result. Its error branch wraps the given error in
        // Failure. Its success branch passes the remote result to handleSuccessResponse, together
        // with a ChargerReboot error already converted to PrivorioError.
        isRebootFeatureAvailable { isFeatureAvailable ->
            execute(
                isFeatureAvailable,
                onSuccess = {
                    featuresRepository.connectedDataSource?.reboot(
                        memoryChargerDataSource.chargerId
                    ) { remoteResult ->
                        handleSuccessResponse(
                            remoteResult.toPrivorioErrorResult(),
                            onResult,
                            SdkInternalDomainError.ChargerReboot.toPrivorioError()
                        )
                    }
                },
                onError = {
                    onResult(PrivorioResult.Failure(it))
                }
            )
        }
    }
}
