/*
 * Extends the key and language pair with a third nullable string, datoClave; Gson maps all three
 * to JSON keys of the same names.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

data class EntidadFiltroLiteralesVO(

    @SerializedName("valorClave")
    private var valorClave: String? = null,
    @SerializedName("datoClave")
    private var datoClave: String? = null,
    @SerializedName("idioma")
    private var idioma: String? = null

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as EntidadFiltroLiteralesVO

        // All three fields must match, and one null against a non-null value makes the objects
        // unequal.
        return valorClave == other.valorClave &&
                datoClave == other.datoClave &&
                idioma == other.idioma
    }

    override fun hashCode(): Int {
        // Hashes the same three fields as equals; three nulls give 29791.
        return Objects.hash(valorClave, datoClave, idioma)
    }

    override fun toString(): String {
        // Each value is printed through indentLines, one field per line between braces.
        return "class EntidadFiltroLiteralesVO {\n" +
                "    valorClave: ${indentLines(valorClave)}\n" +
                "    datoClave: ${indentLines(datoClave)}\n" +
                "    idioma: ${indentLines(idioma)}\n" +
                "}"
    }

    fun indentLines(value: Any?): String {
        return (value?.toString() ?: "null").replace("\n", "\n    ")
    }
}
