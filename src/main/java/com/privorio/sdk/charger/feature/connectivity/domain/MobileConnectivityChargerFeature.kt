/*
 * Exposes a charger's mobile connectivity operations: reading the settings, switching connectivity
 * on or off, writing new settings and unlocking the SIM. Each operation first calls
 * isMobileConnectivityFeatureAvailable, which checks the MOBILE_CONNECTIVITY_CONFIG feature. It
 * then hands that result and a request block to execute from BaseFeature. The request block calls
 * connectedDataSource on featuresRepository with the charger id held in memoryChargerDataSource.
 * Results reach the caller only through the onResult callbacks.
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
import com.privorio.sdk.model.PrivorioMobileConnectivity
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult

/**
 * Keeps featuresRepository and memoryChargerDataSource as properties because the request blocks
 * use them, while the two cache sources are only handed to BaseFeature.
 */
internal class MobileConnectivityChargerFeature(
    private val featuresRepository: FeaturesRepository,
    private val memoryChargerDataSource: MemoryChargerDataSource,
    chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource
) : BaseFeature(
    featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource
), MobileConnectivityFeature {
    override fun getMobileConnectivity(onResult: (PrivorioResult<PrivorioError, PrivorioMobileConnectivity>) -> Unit) {
        // The availability result is passed to execute together with the request. Failures are
        // reported through the trailing lambda as PrivorioResult.Failure.
        isMobileConnectivityFeatureAvailable {
            // The request is a lambda, so chargerId is read only if and when execute invokes it,
            // not at the moment getMobileConnectivity is called.
            execute(it, {
                // Because of the safe call, a null connectedDataSource skips the request, and this
                // block then never calls onResult.
                featuresRepository.connectedDataSource?.getMobileConnectivity(
                    memoryChargerDataSource.chargerId
                ) {
                    onResult(it.toPrivorioErrorResult())
                }
            }) {
                onResult(PrivorioResult.Failure(it))
            }
        }
    }
    override fun enableMobileConnectivity(
        enable: Boolean,
        onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        isMobileConnectivityFeatureAvailable {
            execute(it, {
                // The charger expects the status as 1 (enabled) or 0 (disabled)
                featuresRepository.connectedDataSource?.setMobileConnectivityStatus(
                    memoryChargerDataSource.chargerId,
                    if (enable) 1 else 0
                ) {
                    // Unlike the get and set operations, the converted response goes through
                    // handleSuccessResponse together with an error specific to enabling or
                    // disabling mobile connectivity.
                    handleSuccessResponse(it.toPrivorioErrorResult(), onResult, SdkInternalDomainError.ChargerEnableDisableMobileConnectivity.toPrivorioError())
                }
            }) {
                onResult(PrivorioResult.Failure(it))
            }
        }
    }

    override fun setMobileConnectivity(
        mobileConnectivity: PrivorioMobileConnectivity,
        onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        isMobileConnectivityFeatureAvailable {
            execute(it, {
                // The settings object is forwarded as given, and the converted response goes
                // straight to onResult.
                featuresRepository.connectedDataSource?.setMobileConnectivity(
                    memoryChargerDataSource.chargerId,
                    mobileConnectivity
                ) {
                    onResult(it.toPrivorioErrorResult())
                }
            }) {
                onResult(PrivorioResult.Failure(it))
            }
        }
    }

    override fun unlockMobileSim(
        pin: String,
        puk: String,
        onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        isMobileConnectivityFeatureAvailable {
            execute(it, {
                featuresRepository.connectedDataSource?.unlockMobileSim(
                    memoryChargerDataSource.chargerId,
                    pin,
                    puk
                ) {
                    // pin and puk are passed through unchanged and in that order, and
                    // handleSuccessResponse receives the SIM unlock error alongside the converted
                    // response.
                    handleSuccessResponse(it.toPrivorioErrorResult(), onResult, SdkInternalDomainError.ChargerUnlockMobileSim.toPrivorioError())
                }
            }) {
                onResult(PrivorioResult.Failure(it))
            }
        }
    }

    override fun isMobileConnectivityFeatureAvailable(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        // Asks BaseFeature about MOBILE_CONNECTIVITY_CONFIG and converts its answer with
        // toPrivorioErrorResult before passing it on. All four operations above call this check
        // first.
        isFeatureAvailable(PrivorioChargerModel.Feature.MOBILE_CONNECTIVITY_CONFIG, onResult = {
            onResult(it.toPrivorioErrorResult())
        })
    }
}
