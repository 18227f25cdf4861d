/*
 * Body carrying the operating system, its version, the app version and a device token, all as
 * strings.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

data class RegisterDeviceTokenRequest(
    @SerializedName("os")
    val operatingSystem: String,
    @SerializedName("version")
    val osVersion: String,
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("token")
    val deviceToken: String,
)
