/*
 * Groups three integer power-sharing limits and a charger count immutably.
 */
package com.privorio.sdk.model

data class PrivorioPowerSharing(
    val minPowerPerCharger: Int,
    val maxPowerPerPhase: Int,
    val numberOfChargers: Int
)
