/*
 * Bundles the current and new password, which Gson writes as current_password and new_password.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

internal data class ChangePasswordRequest(
    @SerializedName("current_password")
    val currentPassword: String,
    @SerializedName("new_password")
    val newPassword: String,
)
