/*
 * Carries a contract code and a reading value as nullable Long numbers that Gson reads from and
 * writes to JSON numbers, with equality, hashing and printing over both.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

data class EntidadRealizarLecturasGasRequest(
    @SerializedName("codContrato")
    private var codContrato: Long? = null,
    @SerializedName("valLectura")
    private var valLectura: Long? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as EntidadRealizarLecturasGasRequest

        // == on Long? calls equals, so two boxed values compare by number and not by object
        // identity; codes above 127 still match.
        return codContrato == other.codContrato &&
                valLectura == other.valLectura

    }

    override fun hashCode(): Int {
        return Objects.hash(codContrato, valLectura)
    }

    override fun toString(): String {
        return "class EntidadRealizarLecturasGasRequest {\n" +
                "    codContrato: ${indentLines(codContrato)}\n" +
                "    valLectura: ${indentLines(valLectura)}\n" +
                "}"
    }

    fun indentLines(value: Any?): String {
        return (value?.toString() ?: "null").replace("\n", "\n    ")
    }
}
