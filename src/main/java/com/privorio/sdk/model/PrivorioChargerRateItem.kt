/*
 * Holds one named rate with its payment terms and the period it covers.
 */
package com.privorio.sdk.model

data class PrivorioChargerRateItem(
    val id: Long,
    val rateName: String,
    val rateDescription: String,
    val payment: PrivorioChargerRateItemPayment,
    val period: PrivorioChargerRateItemPeriod
)
