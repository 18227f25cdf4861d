/*
 * Holds a device id, a thermostat name and a module name as nullable strings mapped by Gson, with
 * equality, hashing and a printable form over all three.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

data class EntidadTermostatoCambiarParametrosInVO(
    @SerializedName("idDispositivo")
    private var idDispositivo: String? = null,
    @SerializedName("nombreTermostato")
    private var nombreTermostato: String? = null,
    @SerializedName("nombreModulo")
    private var nombreModulo: String? = null

)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as EntidadTermostatoCambiarParametrosInVO

        // Names are compared as exact text, so any difference in spacing or letter case makes the
        // objects unequal.
        return idDispositivo == other.idDispositivo &&
                nombreTermostato == other.nombreTermostato &&
                nombreModulo == other.nombreModulo
    }

    override fun hashCode(): Int {
        // Uses the same three fields as equals; with all three null the hash is 29791.
        return Objects.hash(
            idDispositivo, nombreTermostato, nombreModulo)
    }

    override fun toString(): String {
        return "class EntidadTermostatoCambiarParametrosInVO {\n" +
                "    idDispositivo: ${indentLines(idDispositivo)}\n" +
                "    nombreTermostato: ${indentLines(nombreTermostato)}\n" +
                "    nombreModulo: ${indentLines(nombreModulo)}\n" +
                "}"
    }

    /**
     * Keeps multi-line values readable by indenting each line after the first by four spaces.
     */
    fun indentLines(value: Any?): String {
        return (value?.toString() ?: "null").replace("\n", "\n    ")
    }
}
