/*
 * Holds a mobile prefix and number, a no-phone checkbox flag and an email address as a Gson-mapped
 * value object. equals, hashCode and toString all cover these four fields.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeDatosAvisoBajaVO {
    @SerializedName("preTelMovil")
    private var preTelMovil: String? = null

    @SerializedName("numTelMovil")
    private var numTelMovil: String? = null

    /**
     * A primitive-backed flag that defaults to false when the "chkNoTel" key is absent. It is
     * independent of whether the phone fields are filled.
     */
    @SerializedName("chkNoTel")
    private var isChkNoTel: Boolean = false

    @SerializedName("email")
    private var email: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val that = o as EntidadDeDatosAvisoBajaVO
        // Compares by exact class and all four fields; the flag is boxed so it can go through
        // Objects.equals.
        return Objects.equals(preTelMovil, that.preTelMovil) && Objects.equals(numTelMovil, that.numTelMovil) && Objects.equals(isChkNoTel, that.isChkNoTel) && Objects.equals(email, that.email)
    }

    override fun hashCode(): Int {
        return Objects.hash(preTelMovil, numTelMovil, isChkNoTel, email)
    }

    /**
     * Uses the JSON key chkNoTel as the label for the flag rather than the property name.
     */
    override fun toString(): String {
        return "class EntidadDeDatosAvisoBajaVO {\n" +
                "    preTelMovil: " + indent(preTelMovil) + "\n" +
                "    numTelMovil: " + indent(numTelMovil) + "\n" +
                "    chkNoTel: " + indent(isChkNoTel) + "\n" +
                "    email: " + indent(email) + "\n" +
                "}"
    }

    fun indent(o: Any?): String {
        return if (o == null) {
            "null"
        } else o.toString().replace("\n".toRegex(), "\n    ")
    }
}
