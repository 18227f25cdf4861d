/*
 * Holds two JSON lists, listaTramos as rows of strings and listaExcepciones with untyped elements,
 * and bases equals, hashCode and toString on both. The java.util.List contract applies, so element
 * contents and their order decide.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeListadoGestionMtoTramos {

    @SerializedName("listaTramos")
    private var listaTramos: List<List<String>>? = null

    @SerializedName("listaExcepciones")
    private var listaExcepciones: List<Any>? = null

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other == null || this.javaClass != other.javaClass) {
            false
        } else {
            val entidadDeListadoGestionMtoTramos = other as EntidadDeListadoGestionMtoTramos
            // Order-sensitive and nested: [[a, b]] and [[b, a]] differ, while two null lists are
            // equal.
            this.listaTramos == entidadDeListadoGestionMtoTramos.listaTramos &&
                this.listaExcepciones == entidadDeListadoGestionMtoTramos.listaExcepciones
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(listaTramos, listaExcepciones)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EntidadDeListadoGestionMtoTramos {\n")
        sb.append("    listaTramos: ").append(toIndentedString(listaTramos)).append("\n")
        sb.append("    listaExcepciones: ").append(toIndentedString(listaExcepciones)).append("\n")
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
