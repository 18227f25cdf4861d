/*
 * Reads and writes a charger's network settings (IP mode and proxy) once a combined ethernet/Wi-Fi
 * availability check allows it. Each public method first runs isNetworkConfigFeatureAvailable and
 * hands its result to execute. The success branch calls the repository's connectedDataSource with
 * the charger id held in memoryChargerDataSource, and the error branch reports a failure. Every
 * result travels back through callbacks as a PrivorioResult. The two setters also route the
 * data-source response through handleSuccessResponse, together with an error specific to the
 * operation.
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
import com.privorio.sdk.model.PrivorioIpConfig
import com.privorio.sdk.model.PrivorioProxyConfig
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

/**
 * Takes the repository and the in-memory charger source for its own calls and passes all four
 * sources on to BaseFeature, which supplies isFeatureAvailable, execute and handleSuccessResponse.
 */
internal class NetworkConfigChargerFeature(
    private val featuresRepository: FeaturesRepository,
    private val memoryChargerDataSource: MemoryChargerDataSource,
    chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource
) : BaseFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource),
    NetworkConfigFeature {
    // The feature is available when either the ethernet or the Wi-Fi connectivity config is supported.
    private fun isNetworkConfigFeatureAvailable(
        onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        // The Wi-Fi check starts only inside the ethernet callback, so both results are in scope
        // when they are combined.
        isFeatureAvailable(
            PrivorioChargerModel.Feature.ETHERNET_CONNECTIVITY_CONFIG
        ) { ethernetFeatureAvailability ->
            isFeatureAvailable(
                PrivorioChargerModel.Feature.WIFI_CONNECTIVITY_CONFIG
            ) { wifiFeatureAvailability ->
                when {
                    // When both checks fail, their own errors are dropped and one generic
                    // ChargerFeatureNotAvailable failure is reported.
                    ethernetFeatureAvailability.isFailure &&
                            wifiFeatureAvailability.isFailure -> {
                        onResult(SdkInternalDomainError.ChargerFeatureNotAvailable.toPrivorioError()
                            .failure())
                    }

                    // For example, ethernet succeeds and Wi-Fi fails: the ethernet result is
                    // forwarded, so the caller sees availability.
                    ethernetFeatureAvailability.isSuccess &&
                            wifiFeatureAvailability.isFailure -> {
                        onResult(ethernetFeatureAvailability.toPrivorioErrorResult())
                    }

                    // The mirror case: only Wi-Fi succeeds, so its result is forwarded.
                    ethernetFeatureAvailability.isFailure &&
                            wifiFeatureAvailability.isSuccess -> {
                        onResult(wifiFeatureAvailability.toPrivorioErrorResult())
                    }

                    else -> {
                        // Reached when none of the three cases above match, for example when both
                        // checks succeed; the Wi-Fi result is then forwarded.
                        onResult(wifiFeatureAvailability.toPrivorioErrorResult())
                    }
                }
            }
        }
    }

    /**
     * Fetches the IP mode for the given network type, but only after the combined availability
     * check.
     */
    override fun getIpMode(
        type: PrivorioIpConfig.NetworkType,
        onResult: (PrivorioResult<PrivorioError, PrivorioIpConfig.Mode>) -> Unit
    ) {
        isNetworkConfigFeatureAvailable { result ->
            execute(
                result,
                onSuccess = {
                    featuresRepository.connectedDataSource?.getIpMode(
                        memoryChargerDataSource.chargerId,
                        type
                    ) {
                        // Converts the data-source result into the PrivorioResult form the caller
                        // expects.
                        onResult(it.toPrivorioErrorResult())
                    }
                },
                onError = {
                    onResult(it.failure())
                }
            )
        }
    }

    /**
     * Reads the proxy settings through the data source's getProxyMode once the availability check
     * passes. Its failure branch builds PrivorioResult.Failure directly, while getIpMode uses
     * failure(); both wrap the availability error.
     */
    override fun getProxyConfig(onResult: (PrivorioResult<PrivorioError, PrivorioProxyConfig>) -> Unit) {
        isNetworkConfigFeatureAvailable { result ->
            execute(
                result,
                onSuccess = {
                    featuresRepository.connectedDataSource?.getProxyMode(memoryChargerDataSource.chargerId) {
                        onResult(it.toPrivorioErrorResult())
                    }
                },
                onError = {
                    onResult(PrivorioResult.Failure(it))
                }
            )
        }
    }

    /**
     * Sends the whole ipConfig to the data source's setIpMode for this charger.
     */
    override fun setIpConfig(
        ipConfig: PrivorioIpConfig,
        onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        isNetworkConfigFeatureAvailable { result ->
            execute(
                result,
                onSuccess = {
                    featuresRepository.connectedDataSource?.setIpMode(
                        memoryChargerDataSource.chargerId,
                        ipConfig
                    ) {
                        // handleSuccessResponse receives the converted response, the caller's
                        // callback and the ChargerSetIpConfig error, so any failure it reports
                        // here is the IP-specific one.
                        handleSuccessResponse(
                            it.toPrivorioErrorResult(),
                            onResult,
                            SdkInternalDomainError.ChargerSetIpConfig.toPrivorioError()
                        )
                    }
                },
                onError = {
                    onResult(PrivorioResult.Failure(it))
                }
            )
        }
    }

    /**
     * Same flow as setIpConfig, but it writes proxy settings through setProxyMode.
     */
    override fun setProxyConfig(
        proxyConfig: PrivorioProxyConfig,
        onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        isNetworkConfigFeatureAvailable { result ->
            execute(
                result,
                onSuccess = {
                    featuresRepository.connectedDataSource?.setProxyMode(
                        memoryChargerDataSource.chargerId,
                        proxyConfig
                    ) {
                        // This setter passes ChargerSetProxyConfig instead, keeping its failures
                        // distinct from those of setIpConfig.
                        handleSuccessResponse(
                            it.toPrivorioErrorResult(),
                            onResult,
                            SdkInternalDomainError.ChargerSetProxyConfig.toPrivorioError()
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
