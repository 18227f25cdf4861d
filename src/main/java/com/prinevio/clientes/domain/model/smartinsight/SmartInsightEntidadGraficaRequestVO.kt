/*
 * Gson request body for a chart query. It holds a month string and a nested
 * SmartInsightsEntidadGraficaRedondeo, and defines value equality and hashing over both fields.
 */
package com.prinevio.clientes.domain.model.smartinsight

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SmartInsightEntidadGraficaRequestVO {

    /**
     * Mes a enviar al servicio para consultar la gráfica.
     */
    @SerializedName("mesGrafica")
        @Expose
    private var mesGrafica: String? = null


    @SerializedName("redondeo")
    @Expose
    private var redondeo: SmartInsightsEntidadGraficaRedondeo? = null

    /**
     * Two instances are equal when both mesGrafica and redondeo match, and a null field matches
     * only another null. The redondeo comparison relies on
     * SmartInsightsEntidadGraficaRedondeo.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other is SmartInsightEntidadGraficaRequestVO) {
            return (if (mesGrafica != null) mesGrafica == other.mesGrafica else other.mesGrafica == null)
                    && (if (redondeo != null) redondeo == other.redondeo else other.redondeo == null)
        }
        return false
    }

    override fun hashCode(): Int {
        // Combines the field hashes as 31 * monthHash + redondeoHash, using 0 for a null field.
        // Equal objects therefore always produce equal hashes.
        var result = if (mesGrafica != null) mesGrafica.hashCode() else 0
        result = 31 * result + if (redondeo != null) redondeo.hashCode() else 0
        return result
    }
}
