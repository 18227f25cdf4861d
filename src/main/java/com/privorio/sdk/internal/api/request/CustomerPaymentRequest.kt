/*
 * Gson request body that pairs a type string with customer payment attributes, sent nested under a
 * data key.
 */
package com.privorio.sdk.internal.api.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class CustomerPaymentRequest(
    @SerializedName("type") val type: String,
    @SerializedName("attributes") val attributes: AttributesCustomerPaymentRequest
)
