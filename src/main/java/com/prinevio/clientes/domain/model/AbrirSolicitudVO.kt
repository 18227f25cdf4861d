/*
 * Carries a contract code and an indGci flag that Gson maps by serialized name, with equality,
 * hash and debug text based on the contract code alone.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName

import java.util.Objects

class AbrirSolicitudVO {
    @SerializedName("codContrato")
    private var codContrato: String? = null

    @SerializedName("indGci")
    private var isIndGci = false

    /**
     * The runtime class must match exactly, and only codContrato is compared, so two instances
     * with the same code but different indGci are equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val abrirSolicitudVO = o as AbrirSolicitudVO
        return codContrato == abrirSolicitudVO.codContrato
    }

    override fun hashCode(): Int {
        // A null code hashes to 31, which is the hash of a one-element array holding null.
        return Objects.hash(codContrato)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EntidadDeDatosSolicitudVO {\n")
        sb.append("    codigoContrato: ").append(indentNestedValue(codContrato)).append("\n")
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
