/*
 * Holds one JSON record of six strings and two nested objects, each mapped to its key by Gson's
 * SerializedName. The fields are private and have no accessors, so outside code can set or read
 * them only through reflection such as Gson's. The class itself only prints, compares and hashes
 * them. equals and hashCode cover the same eight fields, so two equal objects give equal hashes.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeDatosSuministroVO {
    @SerializedName("codigoRs")
    private var codigoRs: String? = null

    @SerializedName("idDireccionRs")
    private var idDireccionRs: String? = null

    @SerializedName("cnaeSumin")
    private var cnaeSumin: String? = null

    @SerializedName("refCatastral")
    private var refCatastral: String? = null

    @SerializedName("indSel")
    private var indSel: String? = null

    @SerializedName("datosSuminEle")
    private var datosSuminEle: EntidadDeDatosSuminEleVO? = null

    @SerializedName("datosSuminGas")
    private var datosSuminGas: EntidadDeDatosSuminGasVO? = null

    @SerializedName("direccionFormateada")
    private var direccionFormateada: String? = null

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EntidadDeDatosSuministroVO {\n")
        sb.append("    codigoRs: ").append(indentValue(codigoRs)).append("\n")
        sb.append("    idDireccionRs: ").append(indentValue(idDireccionRs)).append("\n")
        sb.append("    cnaeSumin: ").append(indentValue(cnaeSumin)).append("\n")
        sb.append("    refCatastral: ").append(indentValue(refCatastral)).append("\n")
        sb.append("    indSel: ").append(indentValue(indSel)).append("\n")
        // If the nested object's toString spans several lines, indentValue moves each inner line
        // four spaces right so it sits under this key.
        sb.append("    datosSuminEle: ").append(indentValue(datosSuminEle)).append("\n")
        sb.append("    datosSuminGas: ").append(indentValue(datosSuminGas)).append("\n")
        sb.append("    direccionFormateada: ").append(indentValue(direccionFormateada)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    /**
     * Returns the value's text with four spaces after every line break, or the literal "null" for
     * a null value; for example "a\nb" becomes "a\n    b".
     */
    fun indentValue(value: Any?): String {
        return value?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final unless marked open, so the javaClass check lets only another
        // EntidadDeDatosSuministroVO pass.
        if (other == null || javaClass != other.javaClass) return false
        other as EntidadDeDatosSuministroVO

        if (codigoRs != other.codigoRs) return false
        if (idDireccionRs != other.idDireccionRs) return false
        if (cnaeSumin != other.cnaeSumin) return false
        if (refCatastral != other.refCatastral) return false
        if (indSel != other.indSel) return false
        // Nested objects are compared with their own equals, so this result depends on how those
        // types define equality.
        if (datosSuminEle != other.datosSuminEle) return false
        if (datosSuminGas != other.datosSuminGas) return false
        if (direccionFormateada != other.direccionFormateada) return false
        return true
    }

    /**
     * Hashes the same eight fields that equals compares, in declaration order, so equal objects
     * hash alike as long as the nested types keep that rule too.
     */
    override fun hashCode(): Int {
        return Objects.hash(
                codigoRs,
                idDireccionRs,
                cnaeSumin,
                refCatastral,
                indSel,
                datosSuminEle,
                datosSuminGas,
                direccionFormateada
                          )
    }
}
