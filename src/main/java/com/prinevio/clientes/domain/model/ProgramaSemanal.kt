/*
 * Holds a table for each of lunes through domingo. Each is a nullable list of nullable lists of
 * nullable Floats, which Gson reads from the matching JSON key. No shape is enforced: inner lists
 * may differ in length or be null, and any single Float may be null. equals, hashCode and toString
 * walk the seven days in the same order.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class ProgramaSemanal {
    /**
     * List equality checks element by element and in order at both levels. So [[1.0, 2.0]] equals
     * [[1.0, 2.0]] but not [[2.0, 1.0]], and null differs from an empty list.
     */
    @SerializedName("lunes")
    private var lunes: List<List<Float?>?>? = null

    @SerializedName("martes")
    private var martes: List<List<Float?>?>? = null

    @SerializedName("miercoles")
    private var miercoles: List<List<Float?>?>? = null

    @SerializedName("jueves")
    private var jueves: List<List<Float?>?>? = null

    @SerializedName("viernes")
    private var viernes: List<List<Float?>?>? = null

    @SerializedName("sabado")
    private var sabado: List<List<Float?>?>? = null

    @SerializedName("domingo")
    private var domingo: List<List<Float?>?>? = null

    fun toIndentedString(o: Any?): String {
        return if (o == null) {
            "null"
        } else {
            o.toString().replace("\n", "\n    ")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val programaSemanal = other as ProgramaSemanal
        return lunes == programaSemanal.lunes && martes == programaSemanal.martes && miercoles == programaSemanal.miercoles && jueves == programaSemanal.jueves && viernes == programaSemanal.viernes && sabado == programaSemanal.sabado && domingo == programaSemanal.domingo
    }

    override fun hashCode(): Int {
        return Objects.hash(lunes, martes, miercoles, jueves, viernes, sabado, domingo)
    }

    /**
     * For the lists Gson builds, toString puts a whole day on one line, such as "[[1.0, null],
     * null]". toIndentedString then finds no newline to shift.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class ProgramaSemanal {\n")
        sb.append("    lunes: ").append(toIndentedString(lunes)).append("\n")
        sb.append("    martes: ").append(toIndentedString(martes)).append("\n")
        sb.append("    miercoles: ").append(toIndentedString(miercoles)).append("\n")
        sb.append("    jueves: ").append(toIndentedString(jueves)).append("\n")
        sb.append("    viernes: ").append(toIndentedString(viernes)).append("\n")
        sb.append("    sabado: ").append(toIndentedString(sabado)).append("\n")
        sb.append("    domingo: ").append(toIndentedString(domingo)).append("\n")
        sb.append("}")
        return sb.toString()
    }
}
