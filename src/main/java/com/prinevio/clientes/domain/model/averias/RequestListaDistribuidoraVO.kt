/*
 * Request body with one nullable contract code under JSON key codContrato, given value equality, a
 * matching hash and a multi-line debug string built over that single field.
 */
package com.prinevio.clientes.domain.model.averias

import com.google.gson.annotations.SerializedName

import java.util.Objects

class RequestListaDistribuidoraVO {

    @SerializedName("codContrato")
    private val codContrato: String? = null

    // Sangra las lineas interiores del valor; null se muestra como "null"
    fun toIndentedString(o: Any?): String {
        return o?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact same runtime class, so a subclass instance never equals this one even
        // with the same code.
        if (other != null && javaClass == other.javaClass) {
            other as RequestListaDistribuidoraVO
            return codContrato == other.codContrato
        }
        return false
    }

    override fun hashCode(): Int {
        // A null code still hashes to a fixed 31, since Objects.hash wraps it in a one-element
        // array.
        return Objects.hash(codContrato)
    }

    override fun toString(): String {
        // Example: a null code prints the header line, then an indented codContrato: null, then a
        // closing brace.
        return "class RequestListaDistribuidoraVO {\n    codContrato: " + toIndentedString(codContrato) + "\n}"
    }
}
