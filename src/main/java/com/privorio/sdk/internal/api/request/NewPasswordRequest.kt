/*
 * Carries a new password and its confirmation; JSON keys differ from property names.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

data class NewPasswordRequest(
    @SerializedName("password")
    val newPassword: String,
    @SerializedName("confirmPassword")
    val confirmPassword: String
)
