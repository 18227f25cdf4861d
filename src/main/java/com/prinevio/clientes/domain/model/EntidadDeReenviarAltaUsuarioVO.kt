/*
 * Holds one nullable string read from the JSON key "codigoSolicitud"; two instances are equal when
 * that value matches, and hashCode and toString use it alone.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeReenviarAltaUsuarioVO {
    @SerializedName("codigoSolicitud")
    private var codigoSolicitud: String? = null
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other == null || this.javaClass != other.javaClass) {
            false
        } else {
            val entidadDeReenviarAltaUsuarioVO = other as EntidadDeReenviarAltaUsuarioVO
            // Kotlin == is null-safe here, so two instances with no value are equal.
            codigoSolicitud == entidadDeReenviarAltaUsuarioVO.codigoSolicitud
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(codigoSolicitud)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EntidadDeReenviarAltaUsuarioVO {\n")
        // A null value prints as "null" because toIndentedString substitutes that text.
        sb.append("    codigoSolicitud: ").append(toIndentedString(codigoSolicitud)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    fun toIndentedString(`object`: Any?): String {
        return `object`?.toString()?.replace("\n", "\n    ") ?: "null"
    }
}
