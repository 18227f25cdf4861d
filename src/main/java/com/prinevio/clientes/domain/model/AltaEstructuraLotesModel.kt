/*
 * Holds basket data, a contract number and a duration for Gson mapping. It has value equality over
 * all three fields, a consistent hash and an indented debug dump.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName

import java.util.Objects

class AltaEstructuraLotesModel {
    @SerializedName("basketData")
    private var basketData: BasketData? = null

    @SerializedName("codContract")
    private var codContract: Double? = null

    @SerializedName("duration")
    private var duration: Int? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val altaEstructuraLotesModel = o as AltaEstructuraLotesModel
        // The runtime class must match exactly. basketData is compared with BasketData.equals, so
        // every one of its ten fields must also match.
        return basketData == altaEstructuraLotesModel.basketData && codContract == altaEstructuraLotesModel.codContract && duration == altaEstructuraLotesModel.duration
    }

    override fun hashCode(): Int {
        // The hash uses the same fields in the same order as equals, so equal instances hash
        // alike.
        return Objects.hash(basketData, codContract, duration)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class AltaEstructuraLotesModel {\n")
        // A nested BasketData prints its own multi-line block. indentNestedValue shifts every line
        // after the first by four spaces so the block sits under this label.
        sb.append("    basketData: ").append(indentNestedValue(basketData)).append("\n")
        sb.append("    codContract: ").append(indentNestedValue(codContract)).append("\n")
        sb.append("    duration: ").append(indentNestedValue(duration)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    fun indentNestedValue(o: Any?): String {
        return if (o == null) "null" else o.toString().replace("\n", "\n    ")
    }
}
