/*
 * Carries codIdentificacion, tipIdentificacion and token as nullable strings that Gson maps to
 * keys of the same names. equals, hashCode and toString all cover these three.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class RecordarClaveClienteVO {

    @SerializedName("codIdentificacion")
    private var codIdentificacion: String? = null

    @SerializedName("tipIdentificacion")
    private var tipIdentificacion: String? = null

    @SerializedName("token")
    private var token: String? = null

    /**
     * Null prints as "null". Any newline inside a value is followed by four spaces, so
     * continuation lines stay under the field label.
     */
    fun toIndentedString(o: Any?): String {
        return if (o == null) "null" else o.toString().replace("\n", "\n    ")
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val vo = o as RecordarClaveClienteVO
        return codIdentificacion == vo.codIdentificacion
                && tipIdentificacion == vo.tipIdentificacion
                && token == vo.token
    }

    /**
     * Objects.hash over three values: with all three null the result is 31*31*31 = 29791, the same
     * as any other all-null instance.
     */
    override fun hashCode(): Int {
        return Objects.hash(codIdentificacion, tipIdentificacion, token)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class RecordarClaveClienteVO {\n")
        sb.append("    codIdentificacion: ").append(toIndentedString(codIdentificacion)).append("\n")
        sb.append("    tipIdentificacion: ").append(toIndentedString(tipIdentificacion)).append("\n")
        sb.append("    token: ").append(toIndentedString(token)).append("\n")
        sb.append("}")
        return sb.toString()
    }
}
