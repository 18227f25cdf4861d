/*
 * Gson model that unwraps a payment info status entity held under the JSON key "result".
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.PaymentInfoStatusEntity

internal data class GetPaymentInfoStatusResponse(
    @SerializedName("result")
    val result: PaymentInfoStatusEntity
)
