/*
 * Holds an occupancy rate's min and max bounds and tax-inclusive cost, and compares two rates.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable
import java.text.DecimalFormat
import java.text.NumberFormat

data class OccupancyRateInfo(
    var occupancyRateMmMax: Int? = null,
    var occupancyRateMmMin: Int? = null,
    var occupancyRateCostTaxInc: Double? = null,
) : Serializable {

    // Compares min/max values and the cost rounded to two decimals
    fun equals(occupancyRateInfo: OccupancyRateInfo): Boolean {
        val decimalFormat: NumberFormat = DecimalFormat("#.##")
        // Both costs format to at most two decimals, so 1.5 and 1.501 both give "1.5"; two null
        // costs match.
        val chargeCost = occupancyRateCostTaxInc?.let { decimalFormat.format(it) } ?: ""
        val otherChargeCost = occupancyRateInfo.occupancyRateCostTaxInc?.let { decimalFormat.format(it) } ?: ""

        val otherMmMin = occupancyRateInfo.occupancyRateMmMin ?: -1
        val otherMmMax = occupancyRateInfo.occupancyRateMmMax ?: -1

        // A null min or max here never matches, even against another null, which becomes -1.
        if (occupancyRateMmMin != null && occupancyRateMmMin == otherMmMin) {
            if (occupancyRateMmMax != null && occupancyRateMmMax == otherMmMax) {
                if (chargeCost == otherChargeCost)
                    return true
            }
        }
        return false
    }
}
