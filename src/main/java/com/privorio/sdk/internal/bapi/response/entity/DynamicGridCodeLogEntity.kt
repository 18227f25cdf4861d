/*
 * Gson-mapped summary of a log entry with only its id, user name, email and time; the detailed
 * form adds the feature and parameters.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

internal data class DynamicGridCodeLogEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("usr") val userName: String,
    @SerializedName("mail") val userEmail: String,
    @SerializedName("time") val time: Long
)
