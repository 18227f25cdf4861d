/*
 * Holds two flags and an installation maximum current; the safety-discharge flag is nullable.
 */
package com.privorio.sdk.model

data class PrivorioPowerInfusion constructor(
    val powerInfusionEnabled: Boolean,
    val installationMaxCurrent: Int,
    val safetyDischargeEnabled: Boolean?
)
