/*
 * Wraps a single Gson-mapped list under the key "potencias"; equality and hashing depend only on
 * that list, and toString prints it indented through indentValue.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeDatosCambioPotencia {
    /**
     * Elements are typed Any?, so Gson fills the list with its generic maps, strings and numbers.
     */
    @SerializedName("potencias")
    var potencias: MutableList<Any?>? = null

    override

    fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val potencia = other as EntidadDeDatosCambioPotencia
        // Two instances whose lists are both null are equal, and so are two with equal contents in
        // the same order.
        return potencias == potencia.potencias
    }

    override

    fun hashCode(): Int {
        return Objects.hash(potencias)
    }

    override fun toString(): String {
        return "class EntidadDeDatosCambioPotencia {\n    potencias: ${indentValue(potencias)}\n}"
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    fun indentValue(o: Any?): String {
        return if (o == null) {
            "null"
        } else o.toString().replace("\n", "\n    ")
    }
}
