/*
 * Holds nullable codBarras and codContrato strings mapped by Gson, with hand-written equality,
 * hashing and a printable form over both.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

data class EntidadDeVisualizarParte(
    @SerializedName("codBarras")
    private var codBarras: String?= null,
    @SerializedName("codContrato")
    private var codContrato: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as EntidadDeVisualizarParte

        // Field order here does not change the result, but hashCode must keep covering exactly
        // these two fields.
        return codContrato == other.codContrato &&
                codBarras == other.codBarras
    }

    override fun hashCode(): Int {
        return Objects.hash(codContrato, codBarras)
    }

    override fun toString(): String {
        return "class EntidadDeVisualizarParte {\n" +
                "    codContrato: ${indentLines(codContrato)}\n" +
                "    codBarras: ${indentLines(codBarras)}\n" +
                "}"
    }

    /**
     * Indents continuation lines by four spaces and prints null as the word null.
     */
    fun indentLines(value: Any?): String {
        return (value?.toString() ?: "null").replace("\n", "\n    ")
    }
}
