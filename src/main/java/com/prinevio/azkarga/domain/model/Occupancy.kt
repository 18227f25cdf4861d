/*
 * Pairs an occupancy rate type with its nullable list of rate details.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable

data class Occupancy (
        var occupancyRateType: Int? = null,
        var occupancyRateInfo: List<OccupancyRateInfo>? = null
): Serializable
