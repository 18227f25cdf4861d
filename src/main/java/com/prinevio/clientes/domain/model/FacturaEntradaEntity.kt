/*
 * Pairs a position index with an invoice number for JSON exchange, with value equality over both
 * fields.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class FacturaEntradaEntity {
    /**
     * indice is a nullable Int, so a missing key leaves it null, and null is not equal to an index
     * of 0.
     */
    @SerializedName("indice")
    private var indice: Int? = null

    @SerializedName("numFactura")
    private var numFactura: String? = null


    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line). A null object gives "null".
     */
    fun toIndentedString(o: Any?): String {
        return o?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val facturaEntradaEntity = o as FacturaEntradaEntity
        // Two entries with the same invoice number but different indices are unequal.
        return ((indice == facturaEntradaEntity.indice)
                && (numFactura == facturaEntradaEntity.numFactura))
    }

    override fun hashCode(): Int {
        // A null index and an index of 0 hash the same, yet they are not equal.
        return Objects.hash(indice, numFactura)
    }

    override fun toString(): String {
        return ("class FacturaEntradaEntity {\n"
                + "    indice: " + toIndentedString(indice) + "\n"
                + "    numFactura: " + toIndentedString(numFactura) + "\n"
                + "}")
    }
}
