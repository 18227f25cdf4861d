/*
 * Holds the server's reply to a charge payment, which Gson fills from snake_case JSON keys;
 * paymentId reads the order_id key, and clientSecret reads the payment_intent_client_secret key.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName

data class PublicChargePaymentResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("error")
    val error: Boolean = false,
    @SerializedName("order_id")
    val paymentId: Long?,
    @SerializedName("requires_action")
    val requiresAction: Boolean = false,
    @SerializedName("payment_intent_client_secret")
    val clientSecret: String?,
    @SerializedName("stripe_account")
    val stripeAccount: String?
)
