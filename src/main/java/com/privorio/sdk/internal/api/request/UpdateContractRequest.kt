/*
 * Gson request body that sends the signed flag as a JSON boolean under "signed".
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

internal data class UpdateContractRequest(
    @SerializedName("signed")
    val signed: Boolean
)
