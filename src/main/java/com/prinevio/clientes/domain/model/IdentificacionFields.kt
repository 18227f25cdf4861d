/*
 * Holds an identification code and its type for JSON exchange, with value equality over both. Gson
 * maps each field by its @SerializedName key and leaves absent keys null.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class IdentificacionFields {
    @SerializedName("codIdentificacion")
    private var codIdentificacion: String? = null

    @SerializedName("tipIdentificacion")
    private var tipIdentificacion: String? = null


    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line). A null object gives "null".
     */
    fun toIndentedString(o: Any?): String {
        // Single-line values pass through unchanged, so each field prints on a line of its own.
        return o?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val identificacionFields = o as IdentificacionFields
        // Both fields must match, so the same code under two different types gives unequal
        // objects.
        return ((codIdentificacion == identificacionFields.codIdentificacion)
                && (tipIdentificacion == identificacionFields.tipIdentificacion))
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, in the same order.
        return Objects.hash(codIdentificacion, tipIdentificacion)
    }

    override fun toString(): String {
        return ("class IdentificacionFields {\n"
                + "    codIdentificacion: " + toIndentedString(codIdentificacion) + "\n"
                + "    tipIdentificacion: " + toIndentedString(tipIdentificacion) + "\n"
                + "}")
    }
}
