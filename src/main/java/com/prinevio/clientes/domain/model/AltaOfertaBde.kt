/*
 * Models a payload of an IP string, an untyped list and a MantenimientoBdeEntWSVO, mapped by Gson
 * names. It has field-wise equality, hash and debug text.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName

import java.util.Objects

class AltaOfertaBde {
    @SerializedName("dirIP")
    private var dirIP: String? = null

    /**
     * Elements are typed Any, so Gson fills the list with its generic JSON values such as maps,
     * lists, strings and doubles.
     */
    @SerializedName("listaEFVs")
    private var listaEFVs: List<Any>? = null

    @SerializedName("manBdeVO")
    private var manBdeVO: MantenimientoBdeEntWSVO? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val altaOfertaBde = o as AltaOfertaBde
        // listaEFVs is compared element by element in order, so the same items in a different
        // order are unequal.
        return dirIP == altaOfertaBde.dirIP && listaEFVs == altaOfertaBde.listaEFVs && manBdeVO == altaOfertaBde.manBdeVO
    }

    override fun hashCode(): Int {
        return Objects.hash(dirIP, listaEFVs, manBdeVO)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class AltaOfertaBde {\n")
        sb.append("    dirIP: ").append(indentNestedValue(dirIP)).append("\n")
        sb.append("    listaEFVs: ").append(indentNestedValue(listaEFVs)).append("\n")
        sb.append("    manBdeVO: ").append(indentNestedValue(manBdeVO)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    fun indentNestedValue(o: Any?): String {
        return if (o == null) "null" else o.toString().replace("\n", "\n    ")
    }
}
