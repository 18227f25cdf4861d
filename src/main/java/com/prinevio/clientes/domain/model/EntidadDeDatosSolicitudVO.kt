/*
 * Wraps a single Gson-mapped field, codigoContrato, with equals, hashCode and toString based on
 * its value.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeDatosSolicitudVO {
    @SerializedName("codigoContrato")
    private var codigoContrato: String? = null

    fun toIndentedString(o: Any?): String {
        return o?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj != null && javaClass == obj::class.java) {
            val solicitudVO = obj as EntidadDeDatosSolicitudVO
            // Equal exactly when both codes are equal strings or both are null.
            return codigoContrato == solicitudVO.codigoContrato
        }
        return false
    }

    override fun hashCode(): Int {
        // With a null code, this gives Objects.hash(null) = 31 * 1 + 0 = 31.
        return Objects.hash(codigoContrato)
    }

    override fun toString(): String {
        return "class EntidadDeDatosSolicitudVO {\n    codigoContrato: " + toIndentedString(codigoContrato) + "\n}"
    }
}
