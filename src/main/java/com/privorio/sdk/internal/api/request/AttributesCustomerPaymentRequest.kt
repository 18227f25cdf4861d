/*
 * Holds one payment type string, which Gson sends under the JSON key "type".
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

internal data class AttributesCustomerPaymentRequest(
    @SerializedName("type")
    val type: String
)
