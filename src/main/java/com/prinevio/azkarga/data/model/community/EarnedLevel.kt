/*
 * Three nullable level flags, where null differs from false; Serializable lets the object go
 * through Java serialization.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EarnedLevel(
    @SerializedName("level1")
    val level1: Boolean? = null,
    @SerializedName("level2")
    val level2: Boolean? = null,
    @SerializedName("level3")
    val level3: Boolean? = null,
) : Serializable
