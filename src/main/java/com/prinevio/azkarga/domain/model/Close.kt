/*
 * Nullable day, hour and minute triple, mapped by Gson under the same JSON names and marked
 * Serializable.
 */
package com.prinevio.azkarga.domain.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Close(
    @SerializedName("day")
    var day: Int? = null,
    @SerializedName("hour")
    var hour: Int? = null,
    @SerializedName("minute")
    var minute: Int? = null
) : Serializable
