/*
 * Holds an identification code and its type as nullable strings, and is nested inside
 * EntidadDeValidarIbanNifVO under the key identificacion.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

data class EntidadIdentificacionParticular (

    @SerializedName("codIdentificacion")
    private var codIdentificacion: String? = null,
    @SerializedName("tipIdentificacion")
    private var tipIdentificacion: String? = null,

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as EntidadIdentificacionParticular

        // The enclosing EntidadDeValidarIbanNifVO relies on this check for its own equals, so
        // changing the fields here changes that comparison too.
        return codIdentificacion == other.codIdentificacion &&
                tipIdentificacion == other.tipIdentificacion
    }

    override fun hashCode(): Int {
        // Must stay in step with equals, since the enclosing class hashes this object as one of
        // its fields.
        return Objects.hash(codIdentificacion, tipIdentificacion)
    }

    override fun toString(): String {
        return "class EntidadDeValidarRespuestaContratoNifVO {\n" +
                "    codIdentificacion: ${indentLines(codIdentificacion)}\n" +
                "    tipIdentificacion: ${indentLines(tipIdentificacion)}\n" +
                "}"
    }

    fun indentLines(value: Any?): String {
        return (value?.toString() ?: "null").replace("\n", "\n    ")
    }
}
