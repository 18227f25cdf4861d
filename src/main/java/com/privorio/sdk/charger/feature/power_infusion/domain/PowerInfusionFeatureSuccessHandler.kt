/*
 * On success, asks the feature for dynamic grid code status and passes the caller's onResult
 * straight through.
 */
package com.privorio.sdk.charger.feature.power_infusion.domain

internal class PowerInfusionFeatureSuccessHandler(private val parent: PowerInfusionFeatureAvailableHandler) :
    (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        parent.feature.isDynamicGridCodeStatusEnabled(parent.onResult)
    }
}
