/*
 * Holds one payment as an immutable value: the user, amount with currency code, date, energy,
 * charging time and charger details.
 */
package com.privorio.sdk.model

data class PrivorioPayment constructor(
    val id: Long,
    val userId: Long,
    val userName: String,
    val userSurname: String,
    val amount: Double,
    val dateInMillis: Long,
    val energyInKwh: Float,
    val chargingTimeInSeconds: Long,
    val chargerId: Long,
    val chargerModel: String,
    val chargerGroupName: String,
    val currencyIsoCode: String
)
