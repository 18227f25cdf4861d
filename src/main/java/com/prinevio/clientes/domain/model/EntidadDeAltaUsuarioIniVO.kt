package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName

import java.util.Objects

/**
 * Entidad JSON para el alta inicial de usuario.
 */

class EntidadDeAltaUsuarioIniVO {

    /**
     * The only field, so equality and hash rest on it alone. Two instances both holding null are
     * equal.
     */
    @SerializedName("subAplicacion")
    private var subAplicacion: String? = null



    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true;
        } else if (o == null || o.javaClass != EntidadDeAltaUsuarioIniVO::class.java) {
            // An exact class match, so a subclass instance is never equal.
            return false;
        } else {
            val entidadDeAltaUsuarioIniVO = o as EntidadDeAltaUsuarioIniVO
            return (this.subAplicacion == entidadDeAltaUsuarioIniVO.subAplicacion)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(subAplicacion)
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("class EntidadDeAltaUsuarioIniVO {\n")
        sb.append("    subAplicacion: ").append(toIndentedString(subAplicacion)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    /**
     * Convierte un objeto a texto. Muestra "null" si es nulo.
     * Indenta con 4 espacios las líneas que siguen a la primera.
     */
    fun toIndentedString(obj: Any?): String {
        // Null prints as the text "null", the same as a field holding the string "null".
        return if (obj == null) {
            "null"
        } else obj.toString().replace("\n", "\n    ")
    }
}
