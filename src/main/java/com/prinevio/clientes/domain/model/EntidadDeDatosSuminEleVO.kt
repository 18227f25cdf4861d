/*
 * Gson-mapped value object with the fields cupsEle, empresaDistriEle, codTension, desTension and
 * listaPotencia. Each field is private and stays null until Gson fills it from the key in its
 * @SerializedName. equals, hashCode and toString all use the same five fields in the same order.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeDatosSuminEleVO {
    @SerializedName("cupsEle")
    private var cupsEle: String? = null

    @SerializedName("empresaDistriEle")
    private var empresaDistriEle: String? = null

    @SerializedName("codTension")
    private var codTension: String? = null

    @SerializedName("desTension")
    private var desTension: String? = null

    /**
     * The Any? elements arrive from Gson in its generic forms (maps, lists, strings, Double), and
     * equals compares them structurally, in order.
     */
    @SerializedName("listaPotencia")
    private var listaPotencia: List<Any?>? = null

    fun toIndentedString(o: Any?): String {
        return o?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        // Exact-class check, then null-safe == on all five fields.
        if (obj != null && javaClass == obj::class.java) {
            val suministroEleVO = obj as EntidadDeDatosSuminEleVO
            return cupsEle == suministroEleVO.cupsEle &&
                    empresaDistriEle == suministroEleVO.empresaDistriEle &&
                    codTension == suministroEleVO.codTension &&
                    desTension == suministroEleVO.desTension &&
                    listaPotencia == suministroEleVO.listaPotencia
        }
        return false
    }

    override fun hashCode(): Int {
        // Same five fields as equals, so equal objects share a hash.
        return Objects.hash(cupsEle, empresaDistriEle, codTension, desTension, listaPotencia)
    }

    override fun toString(): String {
        // Each value goes through toIndentedString, so the lines of a multi-line list entry are
        // shifted four spaces.
        return ("class EntidadDeDatosSuminEleVO {\n    cupsEle: " + toIndentedString(cupsEle) + "\n    empresaDistriEle: " + toIndentedString(
            empresaDistriEle
        ) + "\n    codTension: " + toIndentedString(codTension) + "\n    desTension: " + toIndentedString(
            desTension
        ) + "\n    listaPotencia: " + toIndentedString(listaPotencia) + "\n}")
    }
}
