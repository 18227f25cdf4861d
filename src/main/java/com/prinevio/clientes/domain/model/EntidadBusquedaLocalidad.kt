/*
 * Carries a localidad string and a codProvincia string mapped by Gson; equals, hashCode and
 * toString all use both.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadBusquedaLocalidad {

    @SerializedName("localidad")
    private var localidad: String? = null

    @SerializedName("codProvincia")
    private var codProvincia: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        return if (o == null || javaClass != o.javaClass) {
            false
        } else {
            val entidadBusquedaLocalidad = o as EntidadBusquedaLocalidad?
            localidad == entidadBusquedaLocalidad!!.localidad &&
                    codProvincia == entidadBusquedaLocalidad.codProvincia
        }
    }

    override fun hashCode(): Int {
        // Folds the two in order as 31*(31+h(localidad))+h(codProvincia), with null counting as 0.
        return Objects.hash(localidad, codProvincia)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EntidadBusquedaLocalidad {\n")
        sb.append("    localidad: ").append(indent(localidad)).append("\n")
        sb.append("    codProvincia: ").append(indent(codProvincia)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    fun indent(o: Any?): String {
        return if (o != null) o.toString().replace("\n", "\n    ") else "null"
    }

}
