/*
 * Holds one nested JSON object of five Gson-mapped fields, which EntidadDeDatosOneClickMacVO
 * carries as its datosPadrino. toString, equals and hashCode all cover the same five fields in the
 * same order, so adding or removing a field means changing all three.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeDatosPadrinoVO {
    /**
     * The element type is Any, so Gson delivers elements as generic maps, lists, strings and
     * doubles.
     */
    @SerializedName("tiposDocumentos")
    private var tiposDocumentos: List<Any>? = null

    @SerializedName("tipDocmtoPadrino")
    private var tipDocmtoPadrino: String? = null

    @SerializedName("codDocmtoPadrino")
    private var codDocmtoPadrino: String? = null

    @SerializedName("indPermiteApadrinar")
    private var indPermiteApadrinar: String? = null

    @SerializedName("indQuiereApadrinar")
    private var indQuiereApadrinar: String? = null

    override fun toString() =
        "class EntidadDeDatosPadrinoVO {\n" +
                "    tiposDocumentos: ${indent(tiposDocumentos)}\n" +
                "    tipDocmtoPadrino: ${indent(tipDocmtoPadrino)}\n" +
                "    codDocmtoPadrino: ${indent(codDocmtoPadrino)}\n" +
                "    indPermiteApadrinar: ${indent(indPermiteApadrinar)}\n" +
                "    indQuiereApadrinar: ${indent(indQuiereApadrinar)}\n" +
                "}"

    // Indents nested multi-line values so they line up inside toString()
    fun indent(o: Any?) = o?.toString()?.replace("\n", "\n    ") ?: "null"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never compares equal to
        // this class.
        if (other == null || javaClass != other.javaClass) return false
        return this.let {
            val other = other as EntidadDeDatosPadrinoVO
            tiposDocumentos == other.tiposDocumentos &&
                    tipDocmtoPadrino == other.tipDocmtoPadrino &&
                    codDocmtoPadrino == other.codDocmtoPadrino &&
                    indPermiteApadrinar == other.indPermiteApadrinar &&
                    indQuiereApadrinar == other.indQuiereApadrinar
        }
    }

    /**
     * With every field null, as right after the no-argument constructor, the hash is 31^5 =
     * 28629151.
     */
    override fun hashCode() =
        Objects.hash(
            tiposDocumentos,
            tipDocmtoPadrino,
            codDocmtoPadrino,
            indPermiteApadrinar,
            indQuiereApadrinar
        )
}
