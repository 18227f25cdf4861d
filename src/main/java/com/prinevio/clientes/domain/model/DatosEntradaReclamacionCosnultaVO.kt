/*
 * Holds idReclamacion and numDniNifCif as two nullable strings mapped by Gson, with equality over
 * both fields and an indented multi-line toString.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class DatosEntradaReclamacionCosnultaVO {
    @SerializedName("idReclamacion")
    private var idReclamacion: String? = null

    @SerializedName("numDniNifCif")
    private var numDniNifCif: String? = null

    /**
     * Returns null as the text null and indents each line after the first by four spaces, which
     * matches the layout of the block built in toString.
     */
    fun toIndentedString(o: Any?): String {
        return if (o == null) {
            "null"
        } else o.toString().replace("\n", "\n    ")
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || DatosEntradaReclamacionCosnultaVO::class.java != o.javaClass) {
            return false
        }
        val datosEntradaReclamacionCosnultaVO = o as DatosEntradaReclamacionCosnultaVO
        // Both fields must match for equality, and two nulls count as a match; hashCode below uses
        // the same pair, so equal instances hash alike.
        return idReclamacion == datosEntradaReclamacionCosnultaVO.idReclamacion && numDniNifCif == datosEntradaReclamacionCosnultaVO.numDniNifCif
    }

    override fun hashCode(): Int {
        return Objects.hash(idReclamacion, numDniNifCif)
    }

    override fun toString(): String {
        return "class DatosEntradaReclamacionCosnultaVO {\n" + "    idReclamacion: " + toIndentedString(idReclamacion) + "\n" + "    numDniNifCif: " + toIndentedString(numDniNifCif) + "\n" + "}"
    }
}
