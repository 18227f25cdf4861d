/*
 * Gson-mapped value object holding three String flags, each paired with a list. The fields are
 * private, bound to the JSON keys in @SerializedName, and null until Gson sets them. equals,
 * hashCode and toString all use the six fields in the same order.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeDatosPaso42VO {
    @SerializedName("tieneTramosRecomendados")
    private var tieneTramosRecomendados: String? = null

    /**
     * Gson builds this from a JSON array of string arrays, and equals compares the outer and inner
     * lists element by element, in order.
     */
    @SerializedName("listaTramosRecomendados")
    private var listaTramosRecomendados: List<List<String>>? = null

    @SerializedName("tieneTramos")
    private var tieneTramos: String? = null

    @SerializedName("listaTramos")
    private var listaTramos: List<List<String>>? = null

    @SerializedName("tieneExcepciones")
    private var tieneExcepciones: String? = null

    /**
     * The Any? elements come back from Gson in its generic forms, such as maps for JSON objects
     * and Double for numbers.
     */
    @SerializedName("listaExcepciones")
    private var listaExcepciones: List<Any?>? = null

    fun toIndentedString(o: Any?): String {
        return o?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        // Exact runtime-class check first; after the cast, == on each field is null-safe, so
        // matching nulls count as equal.
        if (obj != null && javaClass == obj::class.java) {
            val paso42VO = obj as EntidadDeDatosPaso42VO
            return tieneTramosRecomendados == paso42VO.tieneTramosRecomendados &&
                    listaTramosRecomendados == paso42VO.listaTramosRecomendados &&
                    tieneTramos == paso42VO.tieneTramos &&
                    listaTramos == paso42VO.listaTramos &&
                    tieneExcepciones == paso42VO.tieneExcepciones &&
                    listaExcepciones == paso42VO.listaExcepciones
        }
        return false
    }

    override fun hashCode(): Int {
        // Same six fields as equals, so equal objects hash alike; the list hashes depend on
        // element order.
        return Objects.hash(
            tieneTramosRecomendados,
            listaTramosRecomendados,
            tieneTramos,
            listaTramos,
            tieneExcepciones,
            listaExcepciones
        )
    }

    override fun toString(): String {
        return ("class EntidadDeDatosPaso42VO {\n    tieneTramosRecomendados: " + toIndentedString(tieneTramosRecomendados) + "\n    listaTramosRecomendados: " + toIndentedString(
            listaTramosRecomendados
        ) + "\n    tieneTramos: " + toIndentedString(tieneTramos) + "\n    listaTramos: " + toIndentedString(
            listaTramos
        ) + "\n    tieneExcepciones: " + toIndentedString(tieneExcepciones) + "\n    listaExcepciones: " + toIndentedString(
            listaExcepciones
        ) + "\n}")
    }
}
