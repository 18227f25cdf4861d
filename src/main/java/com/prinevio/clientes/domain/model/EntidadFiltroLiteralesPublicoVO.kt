/*
 * Holds a key value and a language code as nullable strings mapped by Gson, comparing, hashing and
 * printing both together.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

data class EntidadFiltroLiteralesPublicoVO (

    @SerializedName("valorClave")
    private var valorClave: String? = null,
    @SerializedName("idioma")
    private var idioma: String? = null,

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as EntidadFiltroLiteralesPublicoVO

        // String comparison is case-sensitive, so idioma values that differ only in letter case
        // make the objects unequal.
        return valorClave == other.valorClave &&
               idioma == other.idioma
    }

    override fun hashCode(): Int {
        return Objects.hash(valorClave, idioma)
    }

    override fun toString(): String {
        return "class EntidadFiltroLiteralesPublicoVO {\n" +
                "    valorClave: ${indentLines(valorClave)}\n" +
                "    idioma: ${indentLines(idioma)}\n" +
                "}"
    }

    /**
     * Multi-line values get four spaces after each line break; other text is returned unchanged.
     */
    fun indentLines(value: Any?): String {
        return (value?.toString() ?: "null").replace("\n", "\n    ")
    }
}
