/*
 * Restores the charger whose id is held in memory, after BaseFeature reports the RESTORE feature
 * as available. restore reruns the availability query that callers can also make alone. It then
 * asks the connected data source to restore and folds the outcome into a PrivorioResult of
 * PrivorioError or Unit. Unlike the reboot flow, no fallback error is supplied, and remote
 * failures are mapped directly.
 */
package com.privorio.sdk.charger.feature.restore.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

/**
 * featuresRepository and memoryChargerDataSource are kept as fields because restore reads them
 * after construction; the cache sources only feed BaseFeature.
 */
internal class RestoreChargerFeature(
    private val featuresRepository: FeaturesRepository,
    private val memoryChargerDataSource: MemoryChargerDataSource,
    chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource,
) : BaseFeature(
    featuresRepository = featuresRepository,
    memoryChargerDataSource = memoryChargerDataSource,
    chargerDataSource = chargerDataSource,
    userDataSource = userDataSource
), RestoreFeature {

    /**
     * Queries RESTORE with checkConnection set to false and converts the answer with
     * toPrivorioErrorResult before passing it on.
     */
    override fun isRestoreFeatureAvailable(
        onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit,
    ) = isFeatureAvailable(
        feature = PrivorioChargerModel.Feature.RESTORE,
        checkConnection = false,
    ) { isFeatureAvailable ->
        onResult(isFeatureAvailable.toPrivorioErrorResult())
    }

    /**
     * A remote failure is mapped through toPrivorioError, and any success is reported as Unit with
     * its payload dropped.
     */
    override fun restore(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        // execute receives the availability result, and its error branch reports the given error
        // through failure unchanged. If connectedDataSource is null, the safe call skips restore
        // and onResult is never called.
        isRestoreFeatureAvailable { isFeatureAvailable ->
            execute(
                isFeatureAvailable,
                onSuccess = {
                    featuresRepository.connectedDataSource?.restore(
                        memoryChargerDataSource.chargerId,
                    ) { result ->
                        result.fold(
                            { onResult(failure(it.toPrivorioError())) },
                            { onResult(success(Unit)) },
                        )
                    }
                },
                onError = {
                    onResult(failure(it))
                },
            )
        }
    }
}
