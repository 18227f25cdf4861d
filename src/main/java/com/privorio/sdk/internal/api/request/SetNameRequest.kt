/*
 * Gson request body that serializes one string under the JSON key "name".
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

internal data class SetNameRequest(
    @SerializedName("name")
    val name: String
)
