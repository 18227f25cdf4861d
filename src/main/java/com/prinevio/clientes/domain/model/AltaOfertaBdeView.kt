/*
 * Holds two offer codes as nullable doubles mapped by Gson, with equality, hash and a debug string
 * over both.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName

import java.util.Objects

class AltaOfertaBdeView {
    @SerializedName("codOfertaDelta")
    private var codOfertaDelta: Double? = null

    @SerializedName("codOfertaWeb")
    private var codOfertaWeb: Double? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val altaOfertaBdeView = o as AltaOfertaBdeView
        // Kotlin == on these Double? values is null-safe: two nulls match, while a null and a
        // number do not.
        return codOfertaDelta == altaOfertaBdeView.codOfertaDelta && codOfertaWeb == altaOfertaBdeView.codOfertaWeb
    }

    override fun hashCode(): Int {
        // With both codes null the hash is 961, which is 31 squared.
        return Objects.hash(codOfertaDelta, codOfertaWeb)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class AltaOfertaBdeView {\n")
        sb.append("    codOfertaDelta: ").append(indentNestedValue(codOfertaDelta)).append("\n")
        sb.append("    codOfertaWeb: ").append(indentNestedValue(codOfertaWeb)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    fun indentNestedValue(o: Any?): String {
        return if (o == null) "null" else o.toString().replace("\n", "\n    ")
    }
}
