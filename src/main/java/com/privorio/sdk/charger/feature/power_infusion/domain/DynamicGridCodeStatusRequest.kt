package com.privorio.sdk.charger.feature.power_infusion.domain

/**
 * Holds its parent so the request can reach the repository, the feature and, through the callback,
 * onResult.
 */
internal class DynamicGridCodeStatusRequest(val parent: IsDynamicGridCodeStatusEnabledWithLambda) : () -> Unit {
    override fun invoke() {
        // Nothing is requested while no data source is connected.
        parent.repository.getConnectedDataSource()?.getDynamicGridCodeStatus(
            parent.feature.memoryChargerDataSource.getChargerId(),
            DynamicGridCodeStatusCallback(this)
        )
    }
}
