/*
 * Holds an upper and a lower battery percentage as immutable values.
 */
package com.privorio.sdk.model

data class PrivorioBatteryConfig(
    val maxBatteryPercentage: Int,
    val minBatteryPercentage: Int,
)
