/*
 * Carries mobile connection details: number, username, APN, password, a state code and a dongle
 * code. All fields are nullable, so absent keys read as null.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

internal data class MobileConnectivityEntity(
    @SerializedName("number") val number: String?,
    @SerializedName("username") val username: String?,
    @SerializedName("apn") val apn: String?,
    @SerializedName("password") val password: String?,
    @SerializedName("state") val state: Int?,
    @SerializedName("dongle") val dongleStatus: Int?
)
