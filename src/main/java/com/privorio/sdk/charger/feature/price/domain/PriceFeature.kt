/*
 * Defines the public callback-based calls that check whether energy pricing is available and set
 * the currency or energy price, reporting failures as PrivorioError.
 */
package com.privorio.sdk.charger.feature.price.domain

import com.privorio.sdk.model.PrivorioCurrency
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult

interface PriceFeature {

    fun isEnergyPriceFeatureAvailable(callback: (PrivorioResult<PrivorioError, Unit>) -> Unit)

    fun setCurrency(
        currency: PrivorioCurrency,
        callback: (PrivorioResult<PrivorioError, Unit>) -> Unit
    )

    /**
     * Because currency defaults to null, a price can be set without changing the currency.
     */
    fun setEnergyPrice(
        priceValue: Float,
        currency: PrivorioCurrency? = null,
        callback: (PrivorioResult<PrivorioError, Unit>) -> Unit
    )
}
