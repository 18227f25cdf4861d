/*
 * Request body shaped like RequestListaDistribuidoraVO, with one nullable codContrato and
 * equality, hash and debug text over just that field.
 */
package com.prinevio.clientes.domain.model.averias

import com.google.gson.annotations.SerializedName

import java.util.Objects

class RequestPySComprobarEstadoUUEEVO {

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
        // The exact-class check means this class and RequestListaDistribuidoraVO never compare
        // equal, even when both hold the same code.
        if (other != null && javaClass == other.javaClass) {
            other as RequestPySComprobarEstadoUUEEVO
            return codContrato == other.codContrato
        }
        return false
    }

    override fun hashCode(): Int {
        return Objects.hash(codContrato)
    }

    override fun toString(): String {
        // Example: a code containing a line break prints over two lines, the second indented four
        // spaces to stay under the field label.
        return "class RequestPySComprobarEstadoUUEEVO {\n    codContrato: " + toIndentedString(codContrato) + "\n}"
    }
}
