/*
 * Charging speeds in rising order, numbered from 1 for SLOW up to 5 for ULTRAFAST.
 */
package com.prinevio.azkarga.domain.model

enum class ChargingSpeedType(val number: Int) {
    SLOW(1),
    NORMAL(2),
    FAST(3),
    SUPERFAST(4),
    ULTRAFAST(5)
}
