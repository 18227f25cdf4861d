/*
 * Works out the allowed charging current ranges for the current charger and sets a new maximum
 * charging current on it. Both rely on the shared in-memory charger state: it supplies the model,
 * the available current and the charger id, and it receives the new maximum after a successful
 * set. The set is only sent after the feature-availability check succeeds.
 */
package com.privorio.sdk.charger.feature.max_charging_current.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import unnamed.ChargingCurrentRange

internal class MaxChargingCurrentChargerFeature(
    private val featuresRepository: FeaturesRepository,
    internal val memoryChargerDataSource: MemoryChargerDataSource,
    chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource
) : BaseFeature(
    featuresRepository,
    memoryChargerDataSource,
    chargerDataSource,
    userDataSource
), MaxChargingCurrentFeature {


    override fun getChargingCurrentRange(): List<ChargingCurrentRange> {
            val chargingCurrentRangeList = mutableListOf<ChargingCurrentRange>()
            // For QUASAR a negative range is added first, so with maxAvailableCurrent 32 the list
            // is [-32..-6] followed by [6..32], and other models get only [6..32].
            if (memoryChargerDataSource.chargerModel == PrivorioChargerModel.QUASAR) {
                val negativeRange = ChargingCurrentRange(min = -memoryChargerDataSource.maxAvailableCurrent, max = -6)
                chargingCurrentRangeList.add(negativeRange)
            }
            val positiveRange = ChargingCurrentRange(min = 6, max = memoryChargerDataSource.maxAvailableCurrent)
            chargingCurrentRangeList.add(positiveRange)
            return chargingCurrentRangeList
        }


    override fun isMaxChargingFeatureAvailable(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        // The availability result is converted to a PrivorioError result, so callers see the same
        // result type as setMaxChargingCurrent.
        isFeatureAvailable(PrivorioChargerModel.Feature.MAX_CHARGING_CURRENT) { result -> onResult(result.toPrivorioErrorResult()) }
    }

    // The cached value is only updated once the charger has accepted the new current.
    override fun setMaxChargingCurrent(value: Int, onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        // The command runs only when availability succeeds; an availability error reaches onResult
        // as a Failure and no command is sent.
        isMaxChargingFeatureAvailable { commandResult ->
            execute(commandResult, onSuccess = {
                featuresRepository.connectedDataSource?.setMaxChargingCurrent(memoryChargerDataSource.chargerId, value) { result ->
                    if (result.isSuccess) {
                        updateChargerPropertiesInMemory(value)
                    }
                    // onResult is called after the memory update, so a caller reading
                    // memoryChargerDataSource on success already sees the new value.
                    onResult(result.toPrivorioErrorResult())
                }
            }, onError = { onResult(PrivorioResult.Failure(it)) })
        }
    }

    internal fun updateChargerPropertiesInMemory(maxChargingCurrent: Int) {
        // Only the in-memory source is written; the cache data sources are not touched here.
        memoryChargerDataSource.maxChargingCurrent = maxChargingCurrent
    }
}
