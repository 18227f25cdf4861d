/*
 * On success, fetches the power boost and hands the result to PowerBoostResultHandler.
 */
package com.privorio.sdk.charger.feature.power_infusion.domain

internal class PowerBoostEnabledFetchHandler(val parent: PowerBoostEnabledHandler) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        parent.feature.getPowerBoost(PowerBoostResultHandler(this))
    }
}
