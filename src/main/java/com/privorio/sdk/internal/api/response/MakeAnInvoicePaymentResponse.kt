/*
 * Reads the single boolean "success" flag from a JSON response body.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName

internal data class MakeAnInvoicePaymentResponse(
    @SerializedName("success")
    val success: Boolean
)
