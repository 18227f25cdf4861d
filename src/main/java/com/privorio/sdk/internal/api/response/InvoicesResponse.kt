/*
 * Wraps the list of invoices found under the JSON "result" key.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName

internal data class InvoicesResponse(
    @SerializedName("result")
    val invoices: List<InvoiceResponse>
)
