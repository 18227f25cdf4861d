/*
 * Gson model holding one nullable decimal count. Its value equality lets
 * SmartInsightEntidadGraficaRequestVO compare and hash its nested redondeo.
 */
package com.prinevio.clientes.domain.model.smartinsight

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SmartInsightsEntidadGraficaRedondeo {

    /**
     * Decimales a redondear.
     */
    @SerializedName("decimalesR")
    @Expose
    private var decimalesR: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other is SmartInsightsEntidadGraficaRedondeo) {
            // Null equals only null; otherwise the Int values are compared. For example, 2 and 2
            // are equal, but 2 and null are not.
            return if (decimalesR != null) decimalesR == other.decimalesR else other.decimalesR == null
        }
        return false
    }

    override fun hashCode(): Int {
        // An Int's hash is its own value, so a decimalesR of 2 hashes to 2 and null hashes to 0.
        return if (decimalesR != null) decimalesR!!.hashCode() else 0
    }

}
