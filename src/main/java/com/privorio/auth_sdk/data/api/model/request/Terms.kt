/*
 * Consent flags nested under terms; each is nullable, so any choice can be left unset.
 */
package com.privorio.auth_sdk.data.api.model.request

import com.google.gson.annotations.SerializedName

internal data class Terms(
    @SerializedName("policy") val policy: Boolean?,
    @SerializedName("marketing") val marketing: Boolean?,
    @SerializedName("profile") val profile: Boolean?,
)
