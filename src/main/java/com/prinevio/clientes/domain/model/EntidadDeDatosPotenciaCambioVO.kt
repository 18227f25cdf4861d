/*
 * Gson-mapped value object holding the pair potenciaActual and potenciaSeleccionada as nullable
 * Strings, with value-based equals, hashCode and toString over both fields.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeDatosPotenciaCambioVO {
    @SerializedName("potenciaActual")
    private var potenciaActual: String? = null

    @SerializedName("potenciaSeleccionada")
    private var potenciaSeleccionada: String? = null

    fun toIndentedString(o: Any?): String {
        return o?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        // Only the exact same class can be equal, and null fields on both sides compare as equal.
        if (obj != null && javaClass == obj::class.java) {
            val potenciaCambioVO = obj as EntidadDeDatosPotenciaCambioVO
            return potenciaActual == potenciaCambioVO.potenciaActual &&
                    potenciaSeleccionada == potenciaCambioVO.potenciaSeleccionada
        }
        return false
    }

    override fun hashCode(): Int {
        // With both fields null, this gives Objects.hash(null, null) = 31 * (31 * 1 + 0) + 0 =
        // 961.
        return Objects.hash(potenciaActual, potenciaSeleccionada)
    }

    override fun toString(): String {
        return ("class EntidadDeDatosPotenciaCambioVO {\n    potenciaActual: " + toIndentedString(potenciaActual) + "\n    potenciaSeleccionada: " + toIndentedString(
            potenciaSeleccionada
        ) + "\n}")
    }
}
