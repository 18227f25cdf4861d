/*
 * Gson request body that nests a SetEcoSmartAttrsRequest object under the JSON key "attributes".
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

internal data class SetEcoSmartConfigRequest(
    @SerializedName("type")
    val type: String,
    @SerializedName("attributes")
    val attrs: SetEcoSmartAttrsRequest
)
