package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName

import java.util.Objects

/**
 * Entidad JSON para el cierre de visita.
 */

class EntidadDeCierreVisitaVO {

    /**
     * The only field, so equality and hash rest on it alone. Two instances both holding null are
     * equal.
     */
    @SerializedName("codigoContrato")
    private var codigoContrato: String? = null



    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true;
        } else if (o == null || o.javaClass != EntidadDeCierreVisitaVO::class.java) {
            // An exact class match, so a subclass instance is never equal.
            return false;
        } else {
            val entidadDeCierreVisitaVO = o as EntidadDeCierreVisitaVO
            return (this.codigoContrato == entidadDeCierreVisitaVO.codigoContrato)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(codigoContrato)
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("class EntidadDeCierreVisitaVO {\n")
        sb.append("    codigoContrato: ").append(toIndentedString(codigoContrato)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    /**
     * Convierte un objeto a texto. Muestra "null" si es nulo.
     * Indenta con 4 espacios las líneas que siguen a la primera.
     */
    fun toIndentedString(obj: Any?): String {
        // Null prints as "null". Later lines of a multi-line value are indented four spaces.
        return if (obj == null) {
            "null"
        } else obj.toString().replace("\n", "\n    ")
    }
}
