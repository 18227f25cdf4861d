/*
 * Exposes a charger's Wi-Fi controls as callback-based operations: switching Wi-Fi on or off,
 * reading network status, listing networks, checking the enabled flag and joining a network. Every
 * operation except the availability check first runs isWifiFeatureAvailable. It then passes that
 * result, a request block and a failure callback to the inherited execute. Requests go to the
 * repository's connectedDataSource for the charger id held in memoryChargerDataSource, and
 * responses are converted to PrivorioResult.
 */
package com.privorio.sdk.charger.feature.connectivity.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.sdk.model.PrivorioNetworkStatus
import com.privorio.sdk.model.PrivorioWifiNetwork
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold

internal class WifiChargerFeature(
    private val featuresRepository: FeaturesRepository,
    internal val memoryChargerDataSource: MemoryChargerDataSource,
    chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource,
) : BaseFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource), WifiFeature {

    /**
     * The Boolean is sent as the integer 1 for true and 0 for false. The response goes through
     * handleSuccessResponse, with ChargerEnableDisableWifi as the domain error given for this
     * operation.
     */
    override fun enableWifi(enable: Boolean, onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        isWifiFeatureAvailable {
            execute(it, {
                // When connectedDataSource is null, the safe call skips the request.
                featuresRepository.connectedDataSource?.enableWifiStatus(
                    memoryChargerDataSource.chargerId,
                    if (enable) 1 else 0
                ) { privorioResponse ->
                    handleSuccessResponse(privorioResponse.toPrivorioErrorResult(), onResult, SdkInternalDomainError.ChargerEnableDisableWifi.toPrivorioError())
                }
            }) { error ->
                onResult(PrivorioResult.Failure(error))
            }
        }
    }

    /**
     * The data source reports statuses for all network types. A failure is mapped with
     * toPrivorioError. A success is narrowed to the Wi-Fi entry, so a list with no WIFI entry
     * yields Success(null) rather than a failure.
     */
    override fun getWifiNetworkStatus(onResult: (PrivorioResult<PrivorioError, PrivorioNetworkStatus?>) -> Unit) {
        isWifiFeatureAvailable {
            execute(it, {
                featuresRepository.connectedDataSource?.getNetworksStatus(memoryChargerDataSource.chargerId) { privorioResponse ->
                    privorioResponse.fold({ onResult(failure(it.toPrivorioError())) }, { onResult(PrivorioResult.Success(getWifiNetworkStatusFromGlobalList(it))) })
                }
            }) { error ->
                onResult(PrivorioResult.Failure(error))
            }
        }
    }

    override fun getWifiNetworks(onResult: (PrivorioResult<PrivorioError, List<PrivorioWifiNetwork>>) -> Unit) {
        isWifiFeatureAvailable {
            execute(it, {
                // The response is converted directly with toPrivorioErrorResult, with no extra
                // handling.
                featuresRepository.connectedDataSource?.getWifiNetworks(memoryChargerDataSource.chargerId) { privorioResponse ->
                    onResult(privorioResponse.toPrivorioErrorResult())
                }
            }) { error ->
                onResult(PrivorioResult.Failure(error))
            }
        }
    }

    override fun isWifiEnabled(onResult: (PrivorioResult<PrivorioError, Boolean>) -> Unit) {
        isWifiFeatureAvailable {
            execute(it, {
                featuresRepository.connectedDataSource?.isWifiEnabled(memoryChargerDataSource.chargerId) { privorioResponse ->
                    onResult(privorioResponse.toPrivorioErrorResult())
                }
            }) { error ->
                onResult(PrivorioResult.Failure(error))
            }
        }
    }

    /**
     * Checks WIFI_CONNECTIVITY_CONFIG through the inherited isFeatureAvailable. The other
     * operations pass this converted result as the first argument to execute.
     */
    override fun isWifiFeatureAvailable(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        isFeatureAvailable(PrivorioChargerModel.Feature.WIFI_CONNECTIVITY_CONFIG) { privorioResponse ->
            onResult(privorioResponse.toPrivorioErrorResult())
        }
    }

    override fun setWifiNetwork(ssid: String, password: String?, onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        isWifiFeatureAvailable {
            execute(it, {
                // ssid and password are forwarded unchanged, and password may be null. The
                // response goes through handleSuccessResponse with ChargerSetWifiNetwork as the
                // domain error.
                featuresRepository.connectedDataSource?.setWifiNetwork(memoryChargerDataSource.chargerId, ssid, password) {
                    handleSuccessResponse(it.toPrivorioErrorResult(), onResult, SdkInternalDomainError.ChargerSetWifiNetwork.toPrivorioError())
                }
            }) { error ->
                onResult(PrivorioResult.Failure(error))
            }
        }
    }

    // Picks the Wi-Fi entry out of the status list of all network types.
    private fun getWifiNetworkStatusFromGlobalList(globalList: List<PrivorioNetworkStatus>): PrivorioNetworkStatus? {
        // Only the first WIFI entry is returned. For example, if the second and third of three
        // statuses are WIFI, the second one is returned. An empty list gives null.
        return globalList.firstOrNull { globalWifiStatusList ->
            globalWifiStatusList.type == PrivorioNetworkStatus.NetworkType.WIFI
        }
    }
}
