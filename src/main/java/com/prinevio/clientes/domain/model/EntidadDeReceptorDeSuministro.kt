/*
 * Wraps a single nullable string under the JSON key "codRecepSum"; equals, hashCode and toString
 * all depend on that one value.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeReceptorDeSuministro {
    @SerializedName("codRecepSum")
    private var codRecepSum: String? = null
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other == null || this.javaClass != other.javaClass) {
            false
        } else {
            val entidadDeReceptorDeSuministro = other as EntidadDeReceptorDeSuministro
            this.codRecepSum == entidadDeReceptorDeSuministro.codRecepSum
        }
    }

    override fun hashCode(): Int {
        // Objects.hash wraps the value in a one-element array, giving 31 plus the value's hash
        // instead of the plain String hash: null gives 31, and "a" gives 31 + 97 = 128.
        return Objects.hash(codRecepSum)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EntidadDeReceptorDeSuministro {\n")
        sb.append("    codRecepSum: ").append(toIndentedString(codRecepSum)).append("\n")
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
