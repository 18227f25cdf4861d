/*
 * Holds fixed-installment data for two supplies as a Gson-mapped value object. One group of six
 * fields ends in Ele and a parallel group of six ends in Gas. Every field, including the amounts,
 * days and indicator flags, is a nullable String, so any parsing into numbers or booleans happens
 * outside this class. equals, hashCode and toString each cover all twelve fields.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeCuotaFijaVO {
    /**
     * The Ele group holds whether an installment exists, the calculated and desired amounts, the
     * presentation day, a display flag and a terms-accepted flag. All are kept as raw strings
     * exactly as the JSON gives them.
     */
    @SerializedName("indTieneCuotaEle")
    private var indTieneCuotaEle: String? = null

    @SerializedName("impCalculadoEle")
    private var impCalculadoEle: String? = null

    @SerializedName("impDeseadoEle")
    private var impDeseadoEle: String? = null

    @SerializedName("diaPresentacionEle")
    private var diaPresentacionEle: String? = null

    @SerializedName("indMostrarCuotaEle")
    private var indMostrarCuotaEle: String? = null

    @SerializedName("indChkAceptoCCGGCuotaEle")
    private var indChkAceptoCCGGCuotaEle: String? = null

    /**
     * Mirrors the Ele group key for key with a Gas suffix. When adding a field to one group, add
     * its counterpart and extend equals, hashCode and toString.
     */
    @SerializedName("indTieneCuotaGas")
    private var indTieneCuotaGas: String? = null

    @SerializedName("impCalculadoGas")
    private var impCalculadoGas: String? = null

    @SerializedName("impDeseadoGas")
    private var impDeseadoGas: String? = null

    @SerializedName("diaPresentacionGas")
    private var diaPresentacionGas: String? = null

    @SerializedName("indMostrarCuotaGas")
    private var indMostrarCuotaGas: String? = null

    @SerializedName("indChkAceptoCCGGCuotaGas")
    private var indChkAceptoCCGGCuotaGas: String? = null

    /**
     * Requires the exact same class, then compares all twelve strings with Objects.equals, so two
     * nulls count as equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val that = o as EntidadDeCuotaFijaVO
        return Objects.equals(indTieneCuotaEle, that.indTieneCuotaEle) && Objects.equals(impCalculadoEle, that.impCalculadoEle) && Objects.equals(impDeseadoEle, that.impDeseadoEle) && Objects.equals(diaPresentacionEle, that.diaPresentacionEle) && Objects.equals(indMostrarCuotaEle, that.indMostrarCuotaEle) && Objects.equals(indChkAceptoCCGGCuotaEle, that.indChkAceptoCCGGCuotaEle) && Objects.equals(indTieneCuotaGas, that.indTieneCuotaGas) && Objects.equals(impCalculadoGas, that.impCalculadoGas) && Objects.equals(impDeseadoGas, that.impDeseadoGas) && Objects.equals(diaPresentacionGas, that.diaPresentacionGas) && Objects.equals(indMostrarCuotaGas, that.indMostrarCuotaGas) && Objects.equals(indChkAceptoCCGGCuotaGas, that.indChkAceptoCCGGCuotaGas)
    }

    /**
     * Hashes the same twelve fields that equals checks, in the same order, which keeps the equals
     * and hashCode contract.
     */
    override fun hashCode(): Int {
        return Objects.hash(indTieneCuotaEle, impCalculadoEle, impDeseadoEle, diaPresentacionEle, indMostrarCuotaEle, indChkAceptoCCGGCuotaEle, indTieneCuotaGas, impCalculadoGas, impDeseadoGas, diaPresentacionGas, indMostrarCuotaGas, indChkAceptoCCGGCuotaGas)
    }

    /**
     * Builds the text by plain concatenation, one labeled line per field. It never adds a trailing
     * newline after the closing brace.
     */
    override fun toString(): String {
        return "class EntidadDeCuotaFijaVO {\n" +
                "    indTieneCuotaEle: " + indent(indTieneCuotaEle) + "\n" +
                "    impCalculadoEle: " + indent(impCalculadoEle) + "\n" +
                "    impDeseadoEle: " + indent(impDeseadoEle) + "\n" +
                "    diaPresentacionEle: " + indent(diaPresentacionEle) + "\n" +
                "    indMostrarCuotaEle: " + indent(indMostrarCuotaEle) + "\n" +
                "    indChkAceptoCCGGCuotaEle: " + indent(indChkAceptoCCGGCuotaEle) + "\n" +
                "    indTieneCuotaGas: " + indent(indTieneCuotaGas) + "\n" +
                "    impCalculadoGas: " + indent(impCalculadoGas) + "\n" +
                "    impDeseadoGas: " + indent(impDeseadoGas) + "\n" +
                "    diaPresentacionGas: " + indent(diaPresentacionGas) + "\n" +
                "    indMostrarCuotaGas: " + indent(indMostrarCuotaGas) + "\n" +
                "    indChkAceptoCCGGCuotaGas: " + indent(indChkAceptoCCGGCuotaGas) + "\n" +
                "}"
    }

    /**
     * Behaves like the other value objects: null prints as "null" and every line break gains four
     * spaces of indentation.
     */
    fun indent(o: Any?): String {
        return if (o == null) {
            "null"
        } else o.toString().replace("\n".toRegex(), "\n    ")
    }
}
