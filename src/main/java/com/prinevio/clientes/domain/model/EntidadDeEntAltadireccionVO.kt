/*
 * Holds seventeen flat JSON fields mapped by Gson: one numeric idDireccion and sixteen strings,
 * with no nested objects. The fields are private and have no accessors, so outside code can fill
 * or read them only through reflection such as Gson's. toString lists every field on its own line.
 * equals compares all seventeen and hashCode hashes the same seventeen, so equal objects always
 * get equal hashes.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeEntAltadireccionVO {
    /**
     * Typed Double?, so Gson reads a JSON number such as 123 as 123.0 and toString prints it as
     * 123.0; a missing key leaves it null.
     */
    @SerializedName("idDireccion")
    private var idDireccion: Double? = null

    @SerializedName("codProvincia")
    private var codProvincia: String? = null

    @SerializedName("desProvincia")
    private var desProvincia: String? = null

    @SerializedName("codPoblacion")
    private var codPoblacion: String? = null

    @SerializedName("desPoblacion")
    private var desPoblacion: String? = null

    @SerializedName("idEntidadSingular")
    private var idEntidadSingular: String? = null

    @SerializedName("codEntidad")
    private var codEntidad: String? = null

    @SerializedName("desEntidad")
    private var desEntidad: String? = null

    @SerializedName("tipoVia")
    private var tipoVia: String? = null

    @SerializedName("codCalle")
    private var codCalle: String? = null

    @SerializedName("desCalle")
    private var desCalle: String? = null

    /**
     * A String field keeps the JSON text exactly as sent, including leading zeros that a numeric
     * type would drop.
     */
    @SerializedName("numCodPostal")
    private var numCodPostal: String? = null

    @SerializedName("codPortal")
    private var codPortal: String? = null

    @SerializedName("desPortal")
    private var desPortal: String? = null

    @SerializedName("idFinca")
    private var idFinca: String? = null

    @SerializedName("desPuerta")
    private var desPuerta: String? = null

    @SerializedName("desPiso")
    private var desPiso: String? = null

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EntidadDeEntAltadireccionVO {\n")
        // idDireccion goes through the same indentValue as the strings, so a null id prints as
        // null and a number prints in Double form, for example 7.0.
        sb.append("    idDireccion: ").append(indentValue(idDireccion)).append("\n")
        sb.append("    codProvincia: ").append(indentValue(codProvincia)).append("\n")
        sb.append("    desProvincia: ").append(indentValue(desProvincia)).append("\n")
        sb.append("    codPoblacion: ").append(indentValue(codPoblacion)).append("\n")
        sb.append("    desPoblacion: ").append(indentValue(desPoblacion)).append("\n")
        sb.append("    idEntidadSingular: ").append(indentValue(idEntidadSingular)).append("\n")
        sb.append("    codEntidad: ").append(indentValue(codEntidad)).append("\n")
        sb.append("    desEntidad: ").append(indentValue(desEntidad)).append("\n")
        sb.append("    tipoVia: ").append(indentValue(tipoVia)).append("\n")
        sb.append("    codCalle: ").append(indentValue(codCalle)).append("\n")
        sb.append("    desCalle: ").append(indentValue(desCalle)).append("\n")
        sb.append("    numCodPostal: ").append(indentValue(numCodPostal)).append("\n")
        sb.append("    codPortal: ").append(indentValue(codPortal)).append("\n")
        sb.append("    desPortal: ").append(indentValue(desPortal)).append("\n")
        sb.append("    idFinca: ").append(indentValue(idFinca)).append("\n")
        sb.append("    desPuerta: ").append(indentValue(desPuerta)).append("\n")
        sb.append("    desPiso: ").append(indentValue(desPiso)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    /**
     * Every field is formatted here: null becomes "null", and each newline inside a value is
     * followed by four spaces, so "x\ny" prints as "x\n    y".
     */
    fun indentValue(value: Any?): String {
        return value?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as EntidadDeEntAltadireccionVO

        // Fields are compared one by one in declaration order, stopping at the first difference;
        // true needs all seventeen to match, and two nulls count as a match.
        if (idDireccion != other.idDireccion) return false
        if (codProvincia != other.codProvincia) return false
        if (desProvincia != other.desProvincia) return false
        if (codPoblacion != other.codPoblacion) return false
        if (desPoblacion != other.desPoblacion) return false
        if (idEntidadSingular != other.idEntidadSingular) return false
        if (codEntidad != other.codEntidad) return false
        if (desEntidad != other.desEntidad) return false
        if (tipoVia != other.tipoVia) return false
        if (codCalle != other.codCalle) return false
        if (desCalle != other.desCalle) return false
        if (numCodPostal != other.numCodPostal) return false
        if (codPortal != other.codPortal) return false
        if (desPortal != other.desPortal) return false
        if (idFinca != other.idFinca) return false
        if (desPuerta != other.desPuerta) return false
        if (desPiso != other.desPiso) return false
        return true
    }

    /**
     * Hashes exactly the fields that equals checks. Objects.hash combines them by position, so
     * reordering this list changes the hash values but not which objects are equal.
     */
    override fun hashCode(): Int {
        return Objects.hash(
                idDireccion, codProvincia, desProvincia, codPoblacion, desPoblacion, idEntidadSingular,
                codEntidad, desEntidad, tipoVia, codCalle, desCalle, numCodPostal, codPortal, desPortal,
                idFinca, desPuerta, desPiso
                          )
    }
}
