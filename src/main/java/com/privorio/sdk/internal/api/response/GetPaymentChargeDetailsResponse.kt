/*
 * Gson model of one payment charge's details: its amounts, tax, energy, duration and creation
 * time, with nested currency, charger and group entities.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.CurrencyEntity
import com.privorio.sdk.internal.api.response.entity.PaymentChargeDetailsChargerEntity
import com.privorio.sdk.internal.api.response.entity.PaymentChargeDetailsGroupEntity

/**
 * Three Kotlin names add units that their JSON keys ("energy", "chargingTime", "createdAt") lack,
 * so the annotated keys must match the payload. Subtotal and tax may be null while total and
 * taxPercentage may not.
 */
internal data class GetPaymentChargeDetailsResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("subtotal")
    val subtotal: Double?,
    @SerializedName("tax")
    val tax : Double?,
    @SerializedName("taxPercentage")
    val taxPercentage: Double,
    @SerializedName("type")
    val type: String,
    @SerializedName("total")
    val total: Double,
    @SerializedName("energy")
    val energyInKwh: Double,
    @SerializedName("chargingTime")
    val chargingTimeInSeconds: Int,
    @SerializedName("createdAt")
    val createdAtInSeconds: Int,
    @SerializedName("currency")
    val currency: CurrencyEntity,
    @SerializedName("charger")
    val charger: PaymentChargeDetailsChargerEntity,
    @SerializedName("group")
    val group: PaymentChargeDetailsGroupEntity
)
