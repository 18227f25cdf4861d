/*
 * Describes a charging order: amounts, tax rate, currency, charging and creation times, energy,
 * and the charger and group it refers to.
 */
package com.privorio.sdk.model

data class PrivorioOrder constructor(
    val id: Long,
    val subtotal: Double?,
    val tax: Double?,
    val type: PrivorioOrderType,
    val taxPercentage: Double,
    val total: Double,
    val chargingTimeInSeconds: Int,
    val createdAtInSeconds: Int,
    val energyInKwh: Double,
    val currency: PrivorioCurrency,
    val charger: PrivorioOrderCharger,
    val group: PrivorioOrderGroup,
)
