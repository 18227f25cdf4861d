/*
 * Reports whether the charger supports Ethernet connectivity configuration and, if it does,
 * fetches the network status list for the charger held in memory and picks out its Ethernet entry.
 * The availability check's result goes into execute as a prerequisite. The status request is
 * placed in execute's success branch, and results reach the caller only through the onResult
 * callback.
 */
package com.privorio.sdk.charger.feature.connectivity.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.sdk.model.PrivorioNetworkStatus
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold

/**
 * Passes the features repository and the in-memory charger data to BaseFeature and also keeps its
 * own references, because the status request reads the connected data source and the current
 * charger id from them.
 */
internal class EthernetChargerFeature(
    private val featuresRepository: FeaturesRepository,
    private val memoryChargerDataSource: MemoryChargerDataSource,
    chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource
) : BaseFeature(
    featuresRepository = featuresRepository,
    memoryChargerDataSource = memoryChargerDataSource,
    chargerDataSource = chargerDataSource,
    userDataSource = userDataSource
), EthernetFeature {

    override fun isEthernetFeatureAvailable(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        // The availability check answers through a callback, and its value is turned into a Unit
        // result with toPrivorioErrorResult before it reaches onResult.
        isFeatureAvailable(
            feature = PrivorioChargerModel.Feature.ETHERNET_CONNECTIVITY_CONFIG
        ) { error ->
            onResult(error.toPrivorioErrorResult())
        }
    }

    override fun getEthernetNetworkStatus(onResult: (PrivorioResult<PrivorioError, PrivorioNetworkStatus?>) -> Unit) {
        // The availability result is handed to execute without being examined here. execute
        // chooses between onSuccess, which asks the connected data source for the status of all
        // networks, and onError, which passes the error on as Failure. If connectedDataSource is
        // null, the safe call skips the request and onResult is not called.
        isEthernetFeatureAvailable { featureResult ->
            execute(
                preRequisites = featureResult,
                onSuccess = {
                    featuresRepository.connectedDataSource?.getNetworksStatus(
                        memoryChargerDataSource.chargerId
                    ) { result ->
                        result.fold(
                            { error ->
                                onResult(failure(error.toPrivorioError()))
                            },
                            { networksStatus ->
                                onResult(PrivorioResult.Success(networksStatus.getEthernetNetworkStatusFromGlobalList()))
                            }
                        )
                    }
                },
                onError = { error ->
                    onResult(PrivorioResult.Failure(error))
                }
            )
        }

    }

    /**
     * Takes the first ETHERNET entry. For [WIFI, ETHERNET, ETHERNET] the second element is
     * returned. An empty list, or one with no ETHERNET entry, yields null, which is still reported
     * as Success.
     */
    private fun List<PrivorioNetworkStatus>.getEthernetNetworkStatusFromGlobalList() =
        firstOrNull { it.type == PrivorioNetworkStatus.NetworkType.ETHERNET }
}
