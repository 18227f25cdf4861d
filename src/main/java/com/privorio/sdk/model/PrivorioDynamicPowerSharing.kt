/*
 * Groups power-sharing limits; maxIcp and isPresent default to null and false when left out.
 */
package com.privorio.sdk.model

data class PrivorioDynamicPowerSharing(
    val isEnabled: Boolean,
    val minPowerPerCharger: Int,
    val maxPowerPerPhase: Int,
    val numberOfChargers: Int,
    val maxIcp: Int? = null,
    val isPresent: Boolean = false
)
