/*
 * Holds five text values from JSON: a country code and name, two IBAN-related figures and an
 * indicator about showing SWIFT. equals, hashCode and toString are all based on these five values.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDePaisesSepaVO {

    @SerializedName("codPais")
    private var codPais: String? = null

    @SerializedName("nomPais")
    private var nomPais: String? = null

    /**
     * Both IBAN figures are Strings, so equals compares text ("24" differs from "024"), and
     * callers must parse them before using them as numbers.
     */
    @SerializedName("numCeldaIban")
    private var numCeldaIban: String? = null

    @SerializedName("longIban")
    private var longIban: String? = null

    @SerializedName("indMostrarSwift")
    private var indMostrarSwift: String? = null

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other == null || this.javaClass != other.javaClass) {
            false
        } else {
            val entidadDePaisesSepaVO = other as EntidadDePaisesSepaVO
            // Null-safe field by field: two instances whose five values are all null are equal.
            this.codPais == entidadDePaisesSepaVO.codPais &&
                this.nomPais == entidadDePaisesSepaVO.nomPais &&
                this.numCeldaIban == entidadDePaisesSepaVO.numCeldaIban &&
                this.longIban == entidadDePaisesSepaVO.longIban &&
                this.indMostrarSwift == entidadDePaisesSepaVO.indMostrarSwift
        }
    }

    override fun hashCode(): Int {
        // Objects.hash folds from 1 with factor 31, so with all five values null the result is
        // 31^5 = 28629151, and any empty instance hashes to that number.
        return Objects.hash(codPais, nomPais, numCeldaIban, longIban, indMostrarSwift)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EntidadDePaisesSepaVO {\n")
        sb.append("    codPais: ").append(toIndentedString(codPais)).append("\n")
        sb.append("    nomPais: ").append(toIndentedString(nomPais)).append("\n")
        sb.append("    numCeldaIban: ").append(toIndentedString(numCeldaIban)).append("\n")
        sb.append("    longIban: ").append(toIndentedString(longIban)).append("\n")
        sb.append("    indMostrarSwift: ").append(toIndentedString(indMostrarSwift)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    fun toIndentedString(`object`: Any?): String {
        return `object`?.toString()?.replace("\n", "\n    ") ?: "null"
    }
}
