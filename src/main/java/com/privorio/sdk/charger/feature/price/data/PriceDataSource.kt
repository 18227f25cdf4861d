/*
 * Defines the internal calls that set a charger's currency and energy price by charger id, each
 * reporting an internal error or Unit through its callback.
 */
package com.privorio.sdk.charger.feature.price.data

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioResult

internal interface PriceDataSource {

    fun setCurrency(
        chargerId: Long, 
        currencyId: Long?,
        callback: (PrivorioResult<SdkInternalError, Unit>) -> Unit
    )

    /**
     * Because currencyId defaults to null, callers can set a price without naming a currency.
     */
    fun setEnergyPrice(
        chargerId: Long, 
        energyPriceValue: Float, 
        currencyId: Long? = null,
        callback: (PrivorioResult<SdkInternalError, Unit>) -> Unit
    )
}
