/*
 * Maps three JSON keys for a donation record, an integer code, an email and a selected code, with
 * equals, hashCode and a multi-line toString over those three fields.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeDatosDonacionApp {
    @SerializedName("codRs")
    var codRs: Int? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("codEfvSel")
    var codEfvSel: String? = null

    override

    fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val app = other as EntidadDeDatosDonacionApp
        // codRs is a boxed Int?, so == compares values, and two null codes count as equal.
        return (
            codRs == app.codRs && email == app.email && codEfvSel == app.codEfvSel
            )
    }

    override

    fun hashCode(): Int {
        return Objects.hash(codRs, email, codEfvSel)
    }

    override fun toString(): String {
        return "class EntidadDeDatosDonacionApp {\n    codRs: ${indentValue(codRs)}\n" +
            "    email: ${indentValue(email)}\n" +
            "    codEfvSel: ${indentValue(
                codEfvSel,
            )}\n}"
    }

    /**
     * Prints null as "null" and indents every line after the first by four spaces, the same as the
     * helper in the other model classes.
     */
    fun indentValue(o: Any?): String {
        return if (o == null) {
            "null"
        } else o.toString().replace("\n", "\n    ")
    }
}
