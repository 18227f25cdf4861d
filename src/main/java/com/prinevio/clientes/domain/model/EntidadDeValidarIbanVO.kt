/*
 * Holds a nullable contract code and bank account text under the JSON keys codContrato and
 * cuentaBancaria, with equality, hashing and printing built from both.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

data class EntidadDeValidarIbanVO(
    @SerializedName("codContrato")
    private var codContrato: String? = null,
    @SerializedName("cuentaBancaria")
    private var cuentaBancaria: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as EntidadDeValidarIbanVO

        return codContrato == other.codContrato &&
                cuentaBancaria == other.cuentaBancaria

    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal objects share a hash code; with both fields
        // null the result is 961.
        return Objects.hash(codContrato, cuentaBancaria)
    }

    override fun toString(): String {
        return "class EntidadDeValidarIbanVO {\n" +
                "    codContrato: ${indentLines(codContrato)}\n" +
                "    cuentaBancaria: ${indentLines(cuentaBancaria)}\n" +
                "}"
    }
    fun indentLines(value: Any?): String {
        return (value?.toString() ?: "null").replace("\n", "\n    ")
    }
}
