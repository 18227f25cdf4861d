/*
 * Pairs two strings in one JSON object mapped by Gson. Both fields are private and have no
 * accessors, so the class only formats them in toString and uses both in equals and hashCode. Two
 * instances with the same codDistribuidora but different nombreDistribuidora are therefore not
 * equal.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeDistribuidorasEle {
    @SerializedName("codDistribuidora")
    private var codDistribuidora: String? = null

    @SerializedName("nombreDistribuidora")
    private var nombreDistribuidora: String? = null

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EntidadDeDistribuidorasEle {\n")
        sb.append("    codDistribuidora: ").append(indentValue(codDistribuidora)).append("\n")
        sb.append("    nombreDistribuidora: ").append(indentValue(nombreDistribuidora)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    /**
     * A null value prints as the text "null", and any line break in a value is followed by four
     * spaces so the value stays indented under its key.
     */
    fun indentValue(value: Any?): String {
        return value?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as EntidadDeDistribuidorasEle

        if (codDistribuidora != other.codDistribuidora) return false
        if (nombreDistribuidora != other.nombreDistribuidora) return false
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(codDistribuidora, nombreDistribuidora)
    }
}
