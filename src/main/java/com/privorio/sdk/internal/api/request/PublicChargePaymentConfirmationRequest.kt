/*
 * Sends a charger id and payment intent id, both under snake_case JSON keys.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

data class PublicChargePaymentConfirmationRequest(
    @SerializedName("charger_id")
    val chargerId: Long,
    @SerializedName("payment_intent_id")
    val paymentIntentId: String
)
