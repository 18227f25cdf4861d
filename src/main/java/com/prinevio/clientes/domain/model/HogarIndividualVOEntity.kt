/*
 * Describes one home entry for JSON exchange with two Int fields, numRecepSum and indVisible, and
 * two strings, desIcono and nomAlias. Gson maps each by its @SerializedName key. equals, hashCode
 * and toString cover all four fields.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class HogarIndividualVOEntity {
    /**
     * numRecepSum and indVisible are non-null Ints that default to 0. A key absent from the JSON
     * therefore reads as 0 and cannot be told apart from an explicit 0.
     */
    @SerializedName("numRecepSum")
    private var numRecepSum = 0

    @SerializedName("desIcono")
    private var desIcono: String? = null

    @SerializedName("nomAlias")
    private var nomAlias: String? = null

    @SerializedName("indVisible")
    private var indVisible = 0


    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line). A null object gives "null".
     */
    fun toIndentedString(o: Any?): String {
        return o?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val lista = o as HogarIndividualVOEntity
        // The Ints compare by value and the strings by equals, and all four must match.
        return ((numRecepSum == lista.numRecepSum)
                && (desIcono == lista.desIcono)
                && (nomAlias == lista.nomAlias)
                && (indVisible == lista.indVisible))
    }

    override fun hashCode(): Int {
        return Objects.hash(numRecepSum, desIcono, nomAlias, indVisible)
    }

    override fun toString(): String {
        return ("class HogarVOEntity {\n"
                + "    numRecepSum: " + toIndentedString(numRecepSum) + "\n"
                + "    desIcono: " + toIndentedString(desIcono) + "\n"
                + "    nomAlias: " + toIndentedString(nomAlias) + "\n"
                + "    indVisible: " + toIndentedString(indVisible) + "\n"
                + "}")
    }
}
