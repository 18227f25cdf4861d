/*
 * Groups a charger's rate items under one numeric id and charger name.
 */
package com.privorio.sdk.model

data class PrivorioChargerRate(
    val id: Long,
    val chargerName: String,
    val rateItems: List<PrivorioChargerRateItem>
)
