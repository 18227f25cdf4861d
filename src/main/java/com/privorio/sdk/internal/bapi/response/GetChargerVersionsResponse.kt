/*
 * Version reply: firmware under "r" and database under "db" as integers, software under "s" as a
 * string; each may be null.
 */
package com.privorio.sdk.internal.bapi.response

import com.google.gson.annotations.SerializedName

internal data class GetChargerVersionsResponse(
    @SerializedName("r")
    val firmwareVersion: Int?,

    @SerializedName("s")
    val softwareVersion: String?,

    @SerializedName("db")
    val dbVersion: Int?,
)
