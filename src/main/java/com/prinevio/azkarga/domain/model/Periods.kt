/*
 * Gson-mapped open and close times; defaults create empty Open and Close objects rather than null.
 */
package com.prinevio.azkarga.domain.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Periods(
    @SerializedName("open")
    var open: Open? = Open(),
    @SerializedName("close")
    var close: Close? = Close()
): Serializable
