/*
 * Holds seven Gson-mapped contact fields: six nullable strings (codCliente, dirEmail, numTfno00,
 * tfnoMovil, prefijoTelFijo, prefijoTelMovil) and a primitive flag. Every field is private with no
 * accessors here, so Gson fills and reads them by reflection under the @SerializedName keys.
 * equals and hashCode use the same seven fields, so equal objects hash alike in sets and maps, and
 * toString prints each field through indent.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class DatosTitularVO {

    @SerializedName("codCliente")
    private var codCliente: String? = null

    @SerializedName("dirEmail")
    private var dirEmail: String? = null

    @SerializedName("numTfno00")
    private var numTfno00: String? = null

    @SerializedName("tfnoMovil")
    private var tfnoMovil: String? = null

    @SerializedName("prefijoTelFijo")
    private var prefijoTelFijo: String? = null

    @SerializedName("prefijoTelMovil")
    private var prefijoTelMovil: String? = null

    @SerializedName("indTelefonoNuevo")
    private var isIndTelefonoNuevo: Boolean = false

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        // Kotlin classes are final by default, so this check rejects only other types; after it
        // the cast and the !! below cannot fail.
        return if (o == null || javaClass != o.javaClass) {
            false
        } else {
            val datosTitularVO = o as DatosTitularVO?
            codCliente == datosTitularVO!!.codCliente &&
                    dirEmail == datosTitularVO.dirEmail &&
                    numTfno00 == datosTitularVO.numTfno00 &&
                    tfnoMovil == datosTitularVO.tfnoMovil &&
                    prefijoTelFijo == datosTitularVO.prefijoTelFijo &&
                    prefijoTelMovil == datosTitularVO.prefijoTelMovil &&
                    isIndTelefonoNuevo == datosTitularVO.isIndTelefonoNuevo
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(
            codCliente, dirEmail, numTfno00, tfnoMovil, prefijoTelFijo, prefijoTelMovil,
            isIndTelefonoNuevo
        )
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class DatosTitularVO {\n")
        sb.append("    codCliente: ").append(indent(codCliente)).append("\n")
        sb.append("    dirEmail: ").append(indent(dirEmail)).append("\n")
        sb.append("    numTfno00: ").append(indent(numTfno00)).append("\n")
        sb.append("    tfnoMovil: ").append(indent(tfnoMovil)).append("\n")
        sb.append("    prefijoTelFijo: ").append(indent(prefijoTelFijo)).append("\n")
        sb.append("    prefijoTelMovil: ").append(indent(prefijoTelMovil)).append("\n")
        sb.append("    indTelefonoNuevo: ").append(indent(isIndTelefonoNuevo)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    fun indent(o: Any?): String {
        // Adds four spaces after every newline so a multi-line value nests under its label, e.g.
        // "a\nb" becomes "a\n    b"; null prints as the text null.
        return if (o != null) o.toString().replace("\n", "\n    ") else "null"
    }

}
