/*
 * Pairs a code with its description as Gson-mapped nullable fields; equality, hashing and the text
 * form all use both.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName

import java.util.Objects

/**
 * Entidad de CNAE.
 */

class EntidadDeCNAEVO {

    @SerializedName("codigoCnae")
    private var codigoCnae: String? = null
    @SerializedName("descripcionCnae")
    private var descripcionCnae: String? = null



    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true;
        } else if (o == null || o.javaClass != EntidadDeCNAEVO::class.java) {
            return false;
        } else {
            val entidadDeCNAEVO = o as EntidadDeCNAEVO
            // Both fields must match, so the same code with a different description counts as a
            // different entity.
            return ((this.codigoCnae == entidadDeCNAEVO.codigoCnae) && (this.descripcionCnae == entidadDeCNAEVO.descripcionCnae))
        }
    }

    override fun hashCode(): Int {
        // With both fields null the hash is 31 * 31 = 961: starting at 1, each null adds 0 after
        // the running value is multiplied by 31.
        return Objects.hash(codigoCnae, descripcionCnae)
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("class EntidadDeCNAEVO {\n")
        sb.append("    codigoCnae: ").append(toIndentedString(codigoCnae)).append("\n")
        sb.append("    descripcionCnae: ").append(toIndentedString(descripcionCnae))
                .append("\n")
        sb.append("}")
        return sb.toString()
    }

    /**
     * Convierte un objeto a texto. Muestra "null" si es nulo.
     * Indenta con 4 espacios las líneas que siguen a la primera.
     */
    fun toIndentedString(obj: Any?): String {
        return if (obj == null) {
            "null"
        } else obj.toString().replace("\n", "\n    ")
    }
}
