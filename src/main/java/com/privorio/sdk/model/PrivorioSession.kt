package com.privorio.sdk.model

import com.privorio.wallboxutils.date.PrivorioDate
import com.privorio.wallboxutils.date.PrivorioDateUtils

/**
 * Each session reports itself as a group of one (count 1), labelled with its formatted start date,
 * so single sessions and aggregated groups share one type.
 */
data class PrivorioSession(
    val startInMillis: Long,
    val endInMillis: Long,
    val midEnergy: Float,
    val midCertification: PrivorioMidCertification,
    override val dateInMillis: Long,
    override val durationInSeconds: Long,
    override val energy: Float,
    override val energyUnit: String,
    override val chargedRangeInKm: Float,
    override val totalCost: Float,
    override val currencyIsoCode: String,
    override val greenEnergy: Float,
) : PrivorioSessionGrouped(
    PrivorioDateUtils.formatDateTime(
        PrivorioDate(dateInMillis, false)
    ), 1, durationInSeconds, energy, midEnergy, energyUnit, chargedRangeInKm, totalCost, currencyIsoCode, greenEnergy
) {
    /**
     * MID certification level of the session's energy reading.
     */
    enum class PrivorioMidCertification {
        FULL_CERTIFIED, PARTIALLY_CERTIFIED, NO_CERTIFIED
    }
}
