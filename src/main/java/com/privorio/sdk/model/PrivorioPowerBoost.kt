/*
 * Pairs an on/off flag with an integer boost value, immutably.
 */
package com.privorio.sdk.model

data class PrivorioPowerBoost constructor(
    val isEnabled: Boolean,
    val powerBoostValue: Int
)
