package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

/**
 * Data model to map API responses
 */
data class SetMobileConnectivityEntity(
    @SerializedName("number")
    val number: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("apn")
    val apn: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("pin")
    val pin: String
)
