/*
 * Bounds a rate period with from and to values kept as plain strings.
 */
package com.privorio.sdk.model

data class PrivorioChargerRateItemPeriod(
    val from: String,
    val to: String
)
