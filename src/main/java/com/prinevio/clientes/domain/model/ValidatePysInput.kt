/*
 * Groups a client code, a contract code, a Long fechaNacimiento, a Locale and a pysCode for Gson
 * binding, with value equality, a matching hash and an indented multi-line toString.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class ValidatePysInput {

    @SerializedName("codClient")
    private var codClient: String? = null

    /**
     * Typed as Double, so an integral code such as 42 prints as 42.0.
     */
    @SerializedName("codContract")
    private var codContract: Double? = null

    /**
     * Stored as the raw Long from JSON; no date conversion happens here, and toString prints the
     * plain number.
     */
    @SerializedName("fechaNacimiento")
    private var fechaNacimiento: Long? = null

    /**
     * Locale resolves to a type in this package, since java.util.Locale is not imported; that
     * type's own equals and toString drive comparison and printing.
     */
    @SerializedName("locale")
    private var locale: Locale? = null

    @SerializedName("pysCode")
    private var pysCode: String? = null





    fun toIndentedString(o: Any?): String {
        return if (o == null) {
            "null"
        } else {
            o.toString().replace("\n", "\n    ")
        }
    }

    override fun equals(o: Any?): Boolean {

        if (this === o) {
            return true
        }
        if (o == null || ValidatePysInput::class.java != o.javaClass) {
            return false
        }
        val validatePysInput = o as ValidatePysInput


        // Compares all five fields with null-safe ==, stopping at the first difference.
        return this.codClient == validatePysInput.codClient && this.codContract == validatePysInput.codContract && this.fechaNacimiento == validatePysInput.fechaNacimiento && this.locale == validatePysInput.locale && this.pysCode == validatePysInput.pysCode


    }

    override fun hashCode(): Int {
        return Objects.hash(codClient, codContract, fechaNacimiento, locale, pysCode)
    }

    override fun toString(): String {

        val sb = StringBuilder()
        sb.append("class ValidatePysInput {\n")

        sb.append("    codClient: ").append(toIndentedString(codClient)).append("\n")
        sb.append("    codContract: ").append(toIndentedString(codContract)).append("\n")
        sb.append("    fechaNacimiento: ")
            .append(toIndentedString(fechaNacimiento)).append("\n")
        sb.append("    locale: ").append(toIndentedString(locale)).append("\n")
        sb.append("    pysCode: ").append(toIndentedString(pysCode)).append("\n")
        sb.append("}")
        return sb.toString()
    }


}
