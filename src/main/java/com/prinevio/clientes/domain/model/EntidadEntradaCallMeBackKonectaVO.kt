/*
 * Holds an identifier and a phone number as nullable strings for Gson under the keys idCmbKonecta
 * and telefono, and defines equality, hashing and printing over both.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

data class EntidadEntradaCallMeBackKonectaVO (

    @SerializedName("idCmbKonecta")
    private var idCmbKonecta: String? = null,
    @SerializedName("telefono")
    private var telefono: String? = null,

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as EntidadEntradaCallMeBackKonectaVO

        // Phone numbers are compared as raw text, so numbers formatted differently are not equal.
        return idCmbKonecta == other.idCmbKonecta &&
                telefono == other.telefono
    }

    override fun hashCode(): Int {
        return Objects.hash(idCmbKonecta, telefono)
    }

    override fun toString(): String {
        return "class EntidadEntradaCallMeBackAskCallVO {\n" +
                "    idCmbKonecta: ${indentLines(idCmbKonecta)}\n" +
                "    telefono: ${indentLines(telefono)}\n" +
                "}"
    }


    /**
     * Same indenting helper as the other value classes: null turns into the text null.
     */
    fun indentLines(value: Any?): String {
        return (value?.toString() ?: "null").replace("\n", "\n    ")
    }
}
