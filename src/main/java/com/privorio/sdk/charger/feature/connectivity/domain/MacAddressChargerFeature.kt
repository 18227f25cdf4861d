/*
 * Reports whether the charger supports reading MAC addresses and, if it does, fetches them for the
 * charger held in memory. The availability check is passed to execute as a prerequisite. The data
 * source request is placed in execute's success branch, and results reach the caller through the
 * same onResult callback.
 */
package com.privorio.sdk.charger.feature.connectivity.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.sdk.model.PrivorioMacAddresses
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult

/**
 * Keeps its own references to the features repository and the in-memory charger data, since
 * getMacAddresses needs the connected data source and the charger id from them.
 */
internal class MacAddressChargerFeature(
    private val featuresRepository: FeaturesRepository,
    private val memoryChargerDataSource: MemoryChargerDataSource,
    chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource
) : BaseFeature(
    featuresRepository = featuresRepository,
    memoryChargerDataSource = memoryChargerDataSource,
    chargerDataSource = chargerDataSource,
    userDataSource = userDataSource
), MacAddressFeature {

    override fun isMacAddressFeatureAvailable(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        // Checks MAC_ADDRESSES and converts the check's callback value into a Unit result with
        // toPrivorioErrorResult.
        isFeatureAvailable(
            feature = PrivorioChargerModel.Feature.MAC_ADDRESSES
        ) { onResult(it.toPrivorioErrorResult()) }
    }

    /**
     * The data source result is forwarded whole after conversion rather than being filtered, and
     * the declared result type allows a null PrivorioMacAddresses inside a Success. An error from
     * execute's onError is wrapped as Failure unchanged.
     */
    override fun getMacAddresses(onResult: (PrivorioResult<PrivorioError, PrivorioMacAddresses?>) -> Unit) {
        // A null connected data source makes the safe call a no-op and leaves onResult uncalled; a
        // failure from the data source is mapped through toPrivorioErrorResult.
        isMacAddressFeatureAvailable { featureResult ->
            execute(
                preRequisites = featureResult,
                onSuccess = {
                    featuresRepository.connectedDataSource
                        ?.getMacAddresses(memoryChargerDataSource.chargerId) { result ->
                            onResult(result.toPrivorioErrorResult())
                        }
                },
                onError = { error ->
                    onResult(PrivorioResult.Failure(error))
                }
            )
        }
    }
}
