/*
 * Holds two nullable strings that Gson reads from and writes to the keys codigoSolicitud and
 * origenVal, and compares, hashes and prints them field by field.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

data class EntidadDeValidarEmailAltaUsuarioVO (

    @SerializedName("codigoSolicitud")
    private var codigoSolicitud: String? = null,
    @SerializedName("origenVal")
    private var origenVal: String? = null,

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as EntidadDeValidarEmailAltaUsuarioVO

        // Both fields must match, and two null values count as equal, since Kotlin == on nullable
        // references is null-safe.
        return codigoSolicitud == other.codigoSolicitud &&
                origenVal == other.origenVal
    }

    override fun hashCode(): Int {
        return Objects.hash(codigoSolicitud, origenVal)
    }

    override fun toString(): String {
        return "class EntidadDeValidarEmailAltaUsuarioVO {\n" +
                "    codigoSolicitud: ${indentLines(codigoSolicitud)}\n" +
                "    origenVal: ${indentLines(origenVal)}\n" +
                "}"
    }

    /**
     * Example: a value of "x\ny" becomes "x\n    y", and null becomes the literal text null.
     */
    fun indentLines(value: Any?): String {
        return (value?.toString() ?: "null").replace("\n", "\n    ")
    }
}
