/*
 * Body naming a charger by numeric id with an integer service time.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

data class PublicChargePaymentRequest(
    @SerializedName("charger_id")
    val chargerId: Long,
    @SerializedName("service_time")
    val serviceTime: Int
)
