package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

/**
 * The charger that a paid charge was made at.
 */
data class PaymentChargeDetailsChargerEntity(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
)

/**
 * The group that owns the charger of a paid charge.
 */
data class PaymentChargeDetailsGroupEntity(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
)
