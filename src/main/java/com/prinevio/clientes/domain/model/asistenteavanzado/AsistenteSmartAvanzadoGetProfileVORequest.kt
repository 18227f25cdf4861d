/*
 * Gson request body that carries only a contract code under the JSON key codContrato, with equals,
 * hashCode and toString based on that one field.
 */
package com.prinevio.clientes.domain.model.asistenteavanzado

import com.google.gson.annotations.SerializedName
import java.util.Objects

class AsistenteSmartAvanzadoGetProfileVORequest {

    @SerializedName("codContrato")
    private var codContrato: String? = null

    fun indent(o: Any?): String {
        return if (o != null) {
            o.toString().replace("\n", "\n    ")
        } else "null"
    }

    /**
     * Equal only for the same runtime class with matching codes. Two instances whose codes are
     * both null are equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val other = o as AsistenteSmartAvanzadoGetProfileVORequest
        return codContrato == other.codContrato
    }

    override fun hashCode(): Int {
        return Objects.hash(codContrato)
    }

    override fun toString(): String {
        return "class AsistenteSmartAvanzadoGetProfileVORequest {\n" +
                "    codContrato: " + indent(codContrato) + "\n" +
                "}"
    }
}
