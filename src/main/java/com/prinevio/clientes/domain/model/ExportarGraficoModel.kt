/*
 * Bundles the data for a chart export: a main curve, a compared curve and a consumption chart.
 * Each is a nested model that Gson fills from its @SerializedName key. Equality, hashing and
 * printing pass down to those nested objects.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

/**
 * It contains information on the different consumption graphs to export.
 */
class ExportarGraficoModel {
    @SerializedName("curvaPrincipal")
    private var curvaPrincipal: DatosGraficaEvolucionConsumo? = null

    @SerializedName("curvaComparada")
    private var curvaComparada: DatosGraficaEvolucionConsumo? = null

    @SerializedName("graficaConsumo")
    private var graficaConsumo: EntidadDeConsumoEnergeticoVO? = null


    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line). A null object gives "null".
     */
    fun toIndentedString(o: Any?): String {
        // A nested multi-line toString gains four spaces on every line after its first. So class X
        // {\n    a: 1\n} becomes class X {\n        a: 1\n    } inside this object's output.
        return o?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val exportarGraficoModel = o as ExportarGraficoModel
        // Nested objects compare with their own equals, so this comparison goes only as deep as
        // those types make it.
        return ((curvaPrincipal == exportarGraficoModel.curvaPrincipal)
                && (curvaComparada == exportarGraficoModel.curvaComparada)
                && (graficaConsumo == exportarGraficoModel.graficaConsumo))
    }

    override fun hashCode(): Int {
        return Objects.hash(curvaPrincipal, curvaComparada, graficaConsumo)
    }

    override fun toString(): String {
        return ("class ExportarGraficoModel {\n"
                + "    curvaPrincipal: " + toIndentedString(curvaPrincipal) + "\n"
                + "    curvaComparada: " + toIndentedString(curvaComparada) + "\n"
                + "    graficaConsumo: " + toIndentedString(graficaConsumo) + "\n"
                + "}")
    }
}
