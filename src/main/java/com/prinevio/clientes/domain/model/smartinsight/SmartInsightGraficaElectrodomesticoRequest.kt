/*
 * Gson request body for a chart query. It holds the month to query and a
 * RedondeoGraficaSmartInsight with separate decimal counts for consumption, cost and percentage.
 */
package com.prinevio.clientes.domain.model.smartinsight

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SmartInsightGraficaElectrodomesticoRequest {

    /**
     * Mes para consultar la gráfica.
     */
    @SerializedName("mesGrafica")
    @Expose
    private var mesGrafica: String? = null

    /**
     * Redondeos.
     */
    @SerializedName("redondeo")
    @Expose
    private var redondeo: RedondeoGraficaSmartInsight? = null

}
