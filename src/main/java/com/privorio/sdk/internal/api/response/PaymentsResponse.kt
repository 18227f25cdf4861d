/*
 * Wraps the list of payment entities read from the JSON "payments" key.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.PaymentEntity

internal data class PaymentsResponse(
    @SerializedName("payments")
    val payments: List<PaymentEntity>
)
