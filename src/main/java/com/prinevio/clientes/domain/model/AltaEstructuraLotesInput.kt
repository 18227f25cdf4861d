/*
 * Groups basket client data with a contract number and a client code for Gson serialization. It
 * gives them field-by-field value equality, a matching hash and a multi-line debug string.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName

import java.util.Objects

class AltaEstructuraLotesInput {
    @SerializedName("basketClientData")
    private var basketClientData: BasketClientData? = null

    @SerializedName("codContract")
    private var codContract: Double? = null

    @SerializedName("codClient")
    private var codClient: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val altaEstructuraLotesInput = o as AltaEstructuraLotesInput
        // The runtime class must be identical and all three fields must match. basketClientData is
        // compared with BasketClientData.equals, which itself compares every basket field.
        return basketClientData == altaEstructuraLotesInput.basketClientData && codContract == altaEstructuraLotesInput.codContract && codClient == altaEstructuraLotesInput.codClient
    }

    override fun hashCode(): Int {
        // The hash uses the same fields as equals. With all three fields null the result is 29791,
        // which is 31 cubed.
        return Objects.hash(basketClientData, codContract, codClient)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class AltaEstructuraLotesModel {\n")
        // Nested objects print through indentNestedValue, so the inner class block is indented one
        // level under its label.
        sb.append("    basketClientData: ").append(indentNestedValue(basketClientData)).append("\n")
        sb.append("    codContract: ").append(indentNestedValue(codContract)).append("\n")
        sb.append("    codClient: ").append(indentNestedValue(codClient)).append("\n")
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
