/*
 * Models a JSON payload read by Gson: a string list, a list of values of any type, two maps from
 * strings to string lists, and three strings. Collections are compared and hashed through their
 * own equals and hashCode. Two objects are therefore equal when every list and map has equal
 * contents, even if they are different instances. toString prints each collection in its standard
 * text form and indents it when that form spans lines.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeGraficoConsumoEnergeticoVO {
    @SerializedName("pie")
    private var pie: List<String>? = null

    /**
     * List<Any> leaves element types to Gson's default handling: JSON objects become maps and
     * numbers become Double, so 5 reads back as 5.0 and equality depends on those runtime types.
     */
    @SerializedName("series")
    private var series: List<Any>? = null

    @SerializedName("tipo")
    private var tipo: String? = null

    @SerializedName("stacking")
    private var stacking: String? = null

    /**
     * Each key maps to a list of strings. Map equality ignores entry order but list equality does
     * not, so ["a","b"] and ["b","a"] under the same key make two objects unequal.
     */
    @SerializedName("fechasDesde")
    private var fechasDesde: Map<String, List<String>>? = null

    @SerializedName("fechasHasta")
    private var fechasHasta: Map<String, List<String>>? = null

    @SerializedName("unidades")
    private var unidades: String? = null

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EntidadDeGraficoConsumoEnergeticoVO {\n")
        sb.append("    pie: ").append(indentValue(pie)).append("\n")
        sb.append("    series: ").append(indentValue(series)).append("\n")
        sb.append("    tipo: ").append(indentValue(tipo)).append("\n")
        sb.append("    stacking: ").append(indentValue(stacking)).append("\n")
        sb.append("    fechasDesde: ").append(indentValue(fechasDesde)).append("\n")
        sb.append("    fechasHasta: ").append(indentValue(fechasHasta)).append("\n")
        sb.append("    unidades: ").append(indentValue(unidades)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    fun indentValue(value: Any?): String {
        return value?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as EntidadDeGraficoConsumoEnergeticoVO

        if (pie != other.pie) return false
        if (series != other.series) return false
        if (tipo != other.tipo) return false
        if (stacking != other.stacking) return false
        if (fechasDesde != other.fechasDesde) return false
        if (fechasHasta != other.fechasHasta) return false
        if (unidades != other.unidades) return false
        return true
    }

    override fun hashCode(): Int {
        // Objects.hash calls hashCode on each list and map, and those walk their contents, so
        // hashing takes longer as the series and date maps grow.
        return Objects.hash(pie, series, tipo, stacking, fechasDesde, fechasHasta, unidades)
    }
}
