/*
 * Wraps a single codPostal string for Gson under the key codPostal; equality, hashing and printing
 * are based on it alone.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadBusquedaCodPostal {

    @SerializedName("codPostal")
    private var codPostal: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        return if (o == null || javaClass != o.javaClass) {
            false
        } else {
            val entidadBusquedaCodPostal = o as EntidadBusquedaCodPostal?
            codPostal == entidadBusquedaCodPostal!!.codPostal
        }
    }

    override fun hashCode(): Int {
        // Objects.hash wraps the value in an array, so the result is 31 plus the string's hash (31
        // when null), not String.hashCode itself.
        return Objects.hash(codPostal)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EntidadBusquedaCodPostal {\n")
        sb.append("    codPostal: ").append(indent(codPostal)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    fun indent(o: Any?): String {
        return if (o != null) o.toString().replace("\n", "\n    ") else "null"
    }

}
