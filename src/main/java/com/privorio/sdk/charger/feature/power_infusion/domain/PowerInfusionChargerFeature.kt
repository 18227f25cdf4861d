/*
 * Reads and writes a charger's power infusion settings by chaining asynchronous checks against
 * feature flags and the connected data source. A read derives the infusion state from the
 * charger's power boost: the POWER_BOOST flag gates the lookup, and an availability query gates
 * the fetch. The read result combines the boost's enabled state with the maximum available current
 * held in memory. A write must first pass a validation chain over the same boost data and the
 * safety discharge rules, and then a mapped copy is sent to the connected source. Later checks run
 * only inside the success branch of earlier ones.
 */
package com.privorio.sdk.charger.feature.power_infusion.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.data.BluetoothDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.internal.common.mapper.PowerInfusionMapper
import com.privorio.sdk.internal.common.util.WorkerManager
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.sdk.model.PrivorioPowerBoost
import com.privorio.sdk.model.PrivorioPowerInfusion
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

/**
 * Keeps its own references to the repository and the in-memory charger data because the charger
 * id, the maximum available current and the connected data source are read directly here.
 */
internal class PowerInfusionChargerFeature(
  private val featuresRepository: FeaturesRepository,
  private val memoryChargerDataSource: MemoryChargerDataSource,
  chargerDataSource: CacheChargerDataSource,
  userDataSource: CacheUserDataSource,
) : BaseFeature(
    featuresRepository,
    memoryChargerDataSource,
    chargerDataSource,
    userDataSource,
  ),
  PowerInfusionFeature {

  /**
   * Only isSafetyDischargeAvailable uses this check, and there any failure becomes
   * ChargerSafetyDischargeNotAllowed.
   */
  private fun isDynamicGridCodeStatusEnabled(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
    isFeatureAvailable(PrivorioChargerModel.Feature.DYNAMIC_GRID_CODE) { result ->
      result.fold(
        { error -> onResult(failure(error.toPrivorioError())) },
        { onResult(success(Unit)) },
      )
    }
  }

  /**
   * Domain errors are converted to PrivorioError here, so getPowerBoost passes them on unchanged.
   */
  private fun isPowerBoostAvailable(onResult: (PrivorioResult<PrivorioError, Boolean>) -> Unit) {
    featuresRepository.connectedDataSource?.isPowerBoostAvailable(memoryChargerDataSource.chargerId) { privorioResult ->
      privorioResult.fold(
        { error -> onResult(failure(error.toPrivorioError())) },
        { isAvailable -> onResult(success(isAvailable)) },
      )
    }
  }

  /**
   * Success means the POWER_BOOST flag is available. getPowerInfusion reads a failure as
   * "disabled", while checkSetPowerInfusion returns it as an error.
   */
  private fun isPowerBoostEnabled(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
    isFeatureAvailable(PrivorioChargerModel.Feature.POWER_BOOST) { result ->
      result.fold(
        { error -> onResult(failure(error.toPrivorioError())) },
        { onResult(success(Unit)) },
      )
    }
  }

  /**
   * Both the read path and set validation depend on this method, so a change here affects both.
   */
  private fun getPowerBoost(onResult: (PrivorioResult<PrivorioError, PrivorioPowerBoost>) -> Unit) {
    // Availability is asked first so that an unavailable charger gets
    // ChargerFeatureNotAvailable instead of a fetch attempt.
    isPowerBoostAvailable { isAvailableResult ->
      isAvailableResult.fold(
        { error -> onResult(failure(error)) },
        { isAvailable ->
          if (isAvailable) {
            featuresRepository.connectedDataSource?.getPowerBoost(memoryChargerDataSource.chargerId) { privorioResult ->
              privorioResult.fold(
                { error -> onResult(failure(error.toPrivorioError())) },
                { powerBoost -> onResult(success(powerBoost)) },
              )
            }
          } else {
            onResult(failure(SdkInternalDomainError.ChargerFeatureNotAvailable.toPrivorioError()))
          }
        },
      )
    }
  }

  /**
   * In every result this returns, safetyDischargeEnabled is null.
   */
  override fun getPowerInfusion(onResult: (PrivorioResult<PrivorioError, PrivorioPowerInfusion>) -> Unit) {
    isPowerBoostEnabled { isEnabledResult ->
      isEnabledResult.fold(
        {
          // Any failure of the POWER_BOOST check, whatever its cause, is reported as a success
          // with infusion off and a current of 0, not as an error.
          onResult(success(privorioPowerInfusionDisabled))
        },
        {
          getPowerBoost { powerBoostResult ->
            powerBoostResult.fold(
              { error ->
                onResult(failure(error))
              },
              { powerBoost ->
                val privorioPowerInfusion = PrivorioPowerInfusion(
                  powerInfusionEnabled = powerBoost.isEnabled,
                  installationMaxCurrent = memoryChargerDataSource.maxAvailableCurrent,
                  safetyDischargeEnabled = null,
                )
                // installationMaxCurrent comes from memory rather than from the fetched boost, so
                // it is whatever memoryChargerDataSource held when this callback ran.
                onResult(success(privorioPowerInfusion))
              },
            )
          }
        },
      )
    }
  }

  override fun isPowerInfusionFeatureAvailable(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
    isFeatureAvailable(PrivorioChargerModel.Feature.POWER_INFUSION) { result ->
      result.fold(
        { error -> onResult(failure(error.toPrivorioError())) },
        { onResult(success(Unit)) },
      )
    }
  }

  /**
   * Safety discharge needs both POWER_INFUSION and DYNAMIC_GRID_CODE. A missing POWER_INFUSION
   * passes its own error through, while a missing grid code is reported as
   * ChargerSafetyDischargeNotAllowed.
   */
  override fun isSafetyDischargeAvailable(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
    isPowerInfusionFeatureAvailable { result ->
      result.fold(
        { error -> onResult(failure(error)) },
        {
          isDynamicGridCodeStatusEnabled { statusResult ->
            statusResult.fold(
              {
                onResult(
                  failure(SdkInternalDomainError.ChargerSafetyDischargeNotAllowed.toPrivorioError()),
                )
              },
              { onResult(success(Unit)) },
            )
          }
        },
      )
    }
  }

  // Validates the requested infusion against the charger's power boost settings before it is applied.
  private fun checkSetPowerInfusion(powerInfusion: PrivorioPowerInfusion, onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
    // Unlike the read path, a failed POWER_BOOST check fails the whole set request, even when the
    // request turns infusion off.
    isPowerBoostEnabled { checkResult ->
      checkResult.fold(
        { error -> onResult(failure(error)) },
        {
          // Requests that switch infusion off skip every further check, including the current and
          // safety discharge checks.
          if (powerInfusion.powerInfusionEnabled) {
            // The requested installationMaxCurrent must be at least powerBoostValue. With a boost
            // value of 16, a request of 16 or 32 passes and a request of 10 fails with
            // ChargerPowerInfusionMaxDischargingCurrent.
            getPowerBoost { powerBoostResult ->
              powerBoostResult.fold(
                { error -> onResult(failure(error)) },
                { privorioPowerBoost ->
                  if (powerInfusion.installationMaxCurrent >= privorioPowerBoost.powerBoostValue) {
                    // Only an explicit true asks for safety discharge. False and null both skip
                    // the check and succeed.
                    if (powerInfusion.safetyDischargeEnabled == true) {
                      isSafetyDischargeAvailable { dischargeResult ->
                        dischargeResult.fold(
                          {
                            // Any failure from isSafetyDischargeAvailable, including an
                            // unavailable POWER_INFUSION flag, is replaced here by
                            // ChargerSafetyDischargeNotAllowed.
                            onResult(
                              failure(
                                SdkInternalDomainError.ChargerSafetyDischargeNotAllowed.toPrivorioError(),
                              ),
                            )
                          },
                          { onResult(success(Unit)) },
                        )
                      }
                    } else {
                      onResult(success(Unit))
                    }
                  } else {
                    onResult(
                      failure(SdkInternalDomainError.ChargerPowerInfusionMaxDischargingCurrent.toPrivorioError()),
                    )
                  }
                },
              )
            }
          } else {
            onResult(success(Unit))
          }
        },
      )
    }
  }

  /**
   * A valid request is sent to the connected charger; over Bluetooth a worker also sends the new
   * config to the cloud.
   */
  override fun setPowerInfusion(
    powerInfusion: PrivorioPowerInfusion,
    onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit,
  ) {
    // If validation fails, its error goes straight to the caller and no data source is called.
    checkSetPowerInfusion(powerInfusion) { privorioResult ->
      privorioResult.fold(
        { error -> onResult(failure(error)) },
        {
          // The mapped copy, not the caller's object, is sent to the charger and also handed to
          // the cloud worker, so both get the same values.
          val safePrivorioPowerInfusion = with(PowerInfusionMapper) { powerInfusion.getSafePrivorioPowerInfusion() }
          // Reading connectedDataSource once ties the Bluetooth check below to the same source
          // that performed the write.
          val connectedDataSource = featuresRepository.connectedDataSource
          connectedDataSource?.setPowerInfusion(
            memoryChargerDataSource.chargerId,
            safePrivorioPowerInfusion
          ) { result ->
            if (connectedDataSource is BluetoothDataSource && result.fold({ false }, { it == true })) {
              // The worker starts only for a Bluetooth source whose write succeeded with the value
              // true. A false, null or failed result skips it.
              WorkerManager.INSTANCE.launchSendPowerInfusionConfigWorker(
                memoryChargerDataSource.chargerId,
                safePrivorioPowerInfusion
              )
            }
            // The converted result is passed on with ChargerFeatureNotAvailable as the error
            // argument, whether or not the worker was launched.
            handleSuccessResponse(
              result.toPrivorioErrorResult(),
              onResult,
              SdkInternalDomainError.ChargerFeatureNotAvailable.toPrivorioError()
            )
          }
        },
      )
    }
  }

  companion object {
    /**
     * getPowerInfusion returns this whenever the POWER_BOOST check fails: infusion off, current 0
     * and no safety discharge value.
     */
    val privorioPowerInfusionDisabled = PrivorioPowerInfusion(
      powerInfusionEnabled = false,
      installationMaxCurrent = 0,
      safetyDischargeEnabled = null,
    )
  }
}
