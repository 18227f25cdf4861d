/*
 * Models a single session on top of PrivorioSessionGrouped, passing it dateInMillis formatted via
 * PrivorioDateUtils, the value 1, and the duration, energy, cost and range figures.
 */
package com.privorio.sdk.model

import com.privorio.wallboxutils.date.PrivorioDate
import com.privorio.wallboxutils.date.PrivorioDateUtils

class PrivorioSession(
    val startInMillis: Long,
    val endInMillis: Long,
    val midEnergy: Float,
    val midCertification: PrivorioMidCertification,
    private val dateInMillis: Long,
    durationInSeconds: Long,
    energy: Float,
    energyUnit: String,
    chargedRangeInKm: Float,
    totalCost: Float,
    currencyIsoCode: String,
    greenEnergy: Float,
) : PrivorioSessionGrouped(
    PrivorioDateUtils.formatDateTime(
        PrivorioDate(dateInMillis, false)
    ), 1, durationInSeconds, energy, midEnergy, energyUnit, chargedRangeInKm, totalCost, currencyIsoCode, greenEnergy
) {
    /**
     * Returns the raw timestamp kept privately here, not a value read back from the formatted
     * string given to the superclass.
     */
    override fun getDateInMillis() = dateInMillis

    enum class PrivorioMidCertification {
        FULL_CERTIFIED, PARTIALLY_CERTIFIED, NO_CERTIFIED
    }
}
