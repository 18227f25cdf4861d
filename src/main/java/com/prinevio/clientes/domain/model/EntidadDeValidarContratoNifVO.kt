/*
 * Carries four nullable text values that Gson maps to and from the JSON keys named in each
 * @SerializedName. Equality, hashing and a multi-line text form are written by hand instead of
 * using the generated data-class members. equals and hashCode read the same four fields, so two
 * instances that compare equal always hash alike.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

data class EntidadDeValidarContratoNifVO (

    @SerializedName("codRefContrato")
    private var codRefContrato: String? = null,
    @SerializedName("esTitular")
    private var esTitular: String? = null,
    @SerializedName("codIdentificacion")
    private var codIdentificacion: String? = null,
    @SerializedName("tipIdentificacion")
    private var tipIdentificacion: String? = null

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as EntidadDeValidarContratoNifVO

        return codRefContrato == other.codRefContrato &&
                esTitular == other.esTitular &&
                codIdentificacion == other.codIdentificacion &&
                tipIdentificacion == other.tipIdentificacion
    }

    override fun hashCode(): Int {
        // Objects.hash accepts nulls, so an all-null instance hashes to 31^4 = 923521 rather than
        // throwing.
        return Objects.hash(codRefContrato, esTitular, codIdentificacion, tipIdentificacion)
    }

    override fun toString(): String {
        return "class EntidadDeValidarContratoNifVO {\n" +
                "    codContrato: ${indentLines(codRefContrato)}\n" +
                "    codContrato: ${indentLines(esTitular)}\n" +
                "    codContrato: ${indentLines(codIdentificacion)}\n" +
                "    codContrato: ${indentLines(tipIdentificacion)}\n" +
                "}"
    }

    /**
     * Turns null into the text null and moves every line after the first four spaces right, so
     * multi-line values stay nested under their field.
     */
    fun indentLines(value: Any?): String {
        return (value?.toString() ?: "null").replace("\n", "\n    ")
    }
}
