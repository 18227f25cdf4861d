/*
 * Carries codIdentificacion, tipIdentificacion, email and token as nullable strings under JSON
 * keys of the same names. equals and hashCode take all four in declaration order, so two instances
 * that differ only in token are unequal.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class RecordarClaveEmailClienteIdentificadorVO {

    @SerializedName("codIdentificacion")
    private var codIdentificacion: String? = null

    @SerializedName("tipIdentificacion")
    private var tipIdentificacion: String? = null

    /**
     * email is stored exactly as received. Equality uses case-sensitive String comparison, so
     * values that differ only in letter case make instances unequal.
     */
    @SerializedName("email")
    private var email: String? = null

    @SerializedName("token")
    private var token: String? = null

    fun toIndentedString(o: Any?): String {
        return if (o == null) "null" else o.toString().replace("\n", "\n    ")
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val vo = o as RecordarClaveEmailClienteIdentificadorVO
        return codIdentificacion == vo.codIdentificacion
                && tipIdentificacion == vo.tipIdentificacion
                && email == vo.email
                && token == vo.token
    }

    override fun hashCode(): Int {
        return Objects.hash(codIdentificacion, tipIdentificacion, email, token)
    }

    /**
     * Writes one line per field, indented four spaces, and closes with "}" and no trailing
     * newline.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class RecordarClaveEmailClienteIdentificadorVO {\n")
        sb.append("    codIdentificacion: ").append(toIndentedString(codIdentificacion)).append("\n")
        sb.append("    tipIdentificacion: ").append(toIndentedString(tipIdentificacion)).append("\n")
        sb.append("    email: ").append(toIndentedString(email)).append("\n")
        sb.append("    token: ").append(toIndentedString(token)).append("\n")
        sb.append("}")
        return sb.toString()
    }
}
