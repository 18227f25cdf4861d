/*
 * Carries an activation code and email, which Gson writes under snake_case keys for account
 * activation.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

internal data class ActivateAccountRequest(
    @SerializedName("activation_code")
    val activationCode: String,
    @SerializedName("email")
    val email: String
)
