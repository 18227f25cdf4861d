/*
 * Gson-mapped day, hour and minute for the open side of a Periods entry; each may be null.
 */
package com.prinevio.azkarga.domain.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Open(
    @SerializedName("day")
    var day: Int? = null,
    @SerializedName("hour")
    var hour: Int? = null,
    @SerializedName("minute")
    var minute: Int? = null
): Serializable
