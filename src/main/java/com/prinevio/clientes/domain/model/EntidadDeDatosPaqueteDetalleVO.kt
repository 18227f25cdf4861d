/*
 * Holds four code strings that Gson reads from one JSON object. toString, equals and hashCode
 * cover the same four fields in the same order.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeDatosPaqueteDetalleVO {
    @SerializedName("codPaqueteEntrada")
    private var codPaqueteEntrada: String? = null

    @SerializedName("codLineaPdt")
    private var codLineaPdt: String? = null

    @SerializedName("codPagDescr")
    private var codPagDescr: String? = null

    @SerializedName("codOfertaWeb")
    private var codOfertaWeb: String? = null

    /**
     * Every field is a plain String, so indent changes nothing unless a value itself contains a
     * newline. A null field prints as the text null.
     */
    override fun toString() =
        "class EntidadDeDatosPaqueteDetalleVO {\n" +
                "    codPaqueteEntrada: ${indent(codPaqueteEntrada)}\n" +
                "    codLineaPdt: ${indent(codLineaPdt)}\n" +
                "    codPagDescr: ${indent(codPagDescr)}\n" +
                "    codOfertaWeb: ${indent(codOfertaWeb)}\n" +
                "}"

    // Indents nested multi-line values so they line up inside toString()
    fun indent(o: Any?) = o?.toString()?.replace("\n", "\n    ") ?: "null"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return this.let {
            val other = other as EntidadDeDatosPaqueteDetalleVO
            codPaqueteEntrada == other.codPaqueteEntrada &&
                    codLineaPdt == other.codLineaPdt &&
                    codPagDescr == other.codPagDescr &&
                    codOfertaWeb == other.codOfertaWeb
        }
    }

    /**
     * With all four fields null the hash is 31^4 = 923521. Setting only codOfertaWeb to "A" adds
     * that string's hash of 65 at the final step, giving 31 * 29791 + 65 = 923586.
     */
    override fun hashCode() =
        Objects.hash(
            codPaqueteEntrada,
            codLineaPdt,
            codPagDescr,
            codOfertaWeb
        )
}
