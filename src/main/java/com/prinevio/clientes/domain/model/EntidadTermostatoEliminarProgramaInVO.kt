/*
 * Holds the three identifiers that Gson reads from or writes to a JSON object under the keys given
 * in @SerializedName. Two instances are equal when all three strings match, and equal instances
 * always hash alike.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadTermostatoEliminarProgramaInVO {
    /**
     * The fields are private and the class has no setters for them, so Gson fills them by
     * reflection. Any key missing from the JSON leaves its field null.
     */
    @SerializedName("idDispositivo")
    private var idDispositivo: String? = null

    @SerializedName("idModulo")
    private var idModulo: String? = null

    @SerializedName("idPrograma")
    private var idPrograma: String? = null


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
        val entidadTermostatoEliminarProgramaInVO = o as EntidadTermostatoEliminarProgramaInVO
        // Null fields compare equal to each other, so two instances with nothing set are equal.
        return ((idDispositivo == entidadTermostatoEliminarProgramaInVO.idDispositivo)
                && (idModulo == entidadTermostatoEliminarProgramaInVO.idModulo)
                && (idPrograma == entidadTermostatoEliminarProgramaInVO.idPrograma))
    }

    override fun hashCode(): Int {
        return Objects.hash(idDispositivo, idModulo, idPrograma)
    }

    override fun toString(): String {
        return ("class EntidadTermostatoEliminarProgramaInVO {\n"
                + "    idDispositivo: " + toIndentedString(idDispositivo) + "\n"
                + "    idModulo: " + toIndentedString(idModulo) + "\n"
                + "    idPrograma: " + toIndentedString(idPrograma) + "\n"
                + "}")
    }
}
