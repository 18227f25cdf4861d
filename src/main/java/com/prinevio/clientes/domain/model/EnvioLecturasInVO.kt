/*
 * Carries up to three readings to be sent as JSON. Each reading is a pair of an order number and a
 * consumption value, and all are held as strings with no numeric parsing. Gson maps each field by
 * its @SerializedName key, and slots absent from the JSON stay null. equals, hashCode and toString
 * treat the six fields as one fixed sequence.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EnvioLecturasInVO {
    /**
     * Pair n is numOrdenVentanaN with valConsumoN. Nothing here checks that both halves of a pair
     * are set.
     */
    @SerializedName("numOrdenVentana1")
    private var numOrdenVentana1: String? = null

    @SerializedName("valConsumo1")
    private var valConsumo1: String? = null

    @SerializedName("numOrdenVentana2")
    private var numOrdenVentana2: String? = null

    @SerializedName("valConsumo2")
    private var valConsumo2: String? = null

    @SerializedName("numOrdenVentana3")
    private var numOrdenVentana3: String? = null

    @SerializedName("valConsumo3")
    private var valConsumo3: String? = null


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
        val envioLecturasInVO = o as EnvioLecturasInVO
        // Comparison goes slot by slot. The same two readings placed in slots 1 and 2 in one
        // object, and in slots 2 and 1 in another, make unequal objects.
        return ((numOrdenVentana1 == envioLecturasInVO.numOrdenVentana1)
                && (valConsumo1 == envioLecturasInVO.valConsumo1)
                && (numOrdenVentana2 == envioLecturasInVO.numOrdenVentana2)
                && (valConsumo2 == envioLecturasInVO.valConsumo2)
                && (numOrdenVentana3 == envioLecturasInVO.numOrdenVentana3)
                && (valConsumo3 == envioLecturasInVO.valConsumo3))
    }

    override fun hashCode(): Int {
        return Objects.hash(
            numOrdenVentana1, valConsumo1,
            numOrdenVentana2, valConsumo2, numOrdenVentana3, valConsumo3
        )
    }

    override fun toString(): String {
        // Null slots print as null, so an object with only slot 1 set still lists all six lines.
        return ("class EnvioLecturasInVO {\n"
                + "    numOrdenVentana1: " + toIndentedString(numOrdenVentana1) + "\n"
                + "    valConsumo1: " + toIndentedString(valConsumo1) + "\n"
                + "    numOrdenVentana2: " + toIndentedString(numOrdenVentana2) + "\n"
                + "    valConsumo2: " + toIndentedString(valConsumo2) + "\n"
                + "    numOrdenVentana3: " + toIndentedString(numOrdenVentana3) + "\n"
                + "    valConsumo3: " + toIndentedString(valConsumo3) + "\n"
                + "}")
    }
}
