/*
 * Holds one payment record decoded by Gson from an API response. It carries order, user, charger
 * and charging figures. The currency is read from either of two keys.
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys get new property names on the way in: orderId becomes paymentId, orderCreateAt
 * becomes dateTimeStamp, chargerType becomes chargerModel and groupName becomes chargerGroup.
 */
internal data class PaymentEntity(
    @SerializedName("orderId")
    val paymentId: Long,
    @SerializedName("userId")
    val userId: Long,
    @SerializedName("name")
    val userName: String,
    @SerializedName("surname")
    val userSurname: String,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("energy")
    val energy: Float,
    @SerializedName("orderCreateAt")
    val dateTimeStamp: Long,
    @SerializedName("chargerId")
    val chargerId: Long,
    @SerializedName("chargerType")
    val chargerModel: String,
    @SerializedName("groupName")
    val chargerGroup: String,
    @SerializedName("chargingTime")
    val chargingTimeInSeconds: Long,
    @SerializedName(value = "currencyCode", alternate = ["currency"])
    val currencyIsoCode: String,
)
