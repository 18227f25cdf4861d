/*
 * Carries four nullable strings that Gson maps to the keys fechaDesde1, fechaDesde2, fechaHasta1
 * and fechaHasta2. They stay raw text; nothing here parses or checks them.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class ObtenerConsumosInVO {

    @SerializedName("fechaDesde1")
    private var fechaDesde1: String? = null

    @SerializedName("fechaDesde2")
    private var fechaDesde2: String? = null

    @SerializedName("fechaHasta1")
    private var fechaHasta1: String? = null

    @SerializedName("fechaHasta2")
    private var fechaHasta2: String? = null

    fun toIndentedString(o: Any?): String {
        return if (o == null) "null" else o.toString().replace("\n", "\n    ")
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val vo = o as ObtenerConsumosInVO
        // Compares in the order Desde1, Hasta1, Desde2, Hasta2 rather than declaration order.
        // hashCode uses that same order, so equal instances still hash alike.
        return fechaDesde1 == vo.fechaDesde1
                && fechaHasta1 == vo.fechaHasta1
                && fechaDesde2 == vo.fechaDesde2
                && fechaHasta2 == vo.fechaHasta2
    }

    override fun hashCode(): Int {
        return Objects.hash(fechaDesde1, fechaHasta1, fechaDesde2, fechaHasta2)
    }

    /**
     * Prints the fields in that same paired order. For example, a new instance gives four lines,
     * each ending in "null".
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class ObtenerConsumosInVO {\n")
        sb.append("    fechaDesde1: ").append(toIndentedString(fechaDesde1)).append("\n")
        sb.append("    fechaHasta1: ").append(toIndentedString(fechaHasta1)).append("\n")
        sb.append("    fechaDesde2: ").append(toIndentedString(fechaDesde2)).append("\n")
        sb.append("    fechaHasta2: ").append(toIndentedString(fechaHasta2)).append("\n")
        sb.append("}")
        return sb.toString()
    }
}
