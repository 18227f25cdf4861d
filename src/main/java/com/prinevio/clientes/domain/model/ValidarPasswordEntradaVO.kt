/*
 * Carries a single password bound by Gson, with value equality and a toString that hides the
 * password text.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class ValidarPasswordEntradaVO {

    @SerializedName("password")
    private var password: String? = null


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
        if (o == null || ValidarPasswordEntradaVO::class.java != o.javaClass) {
            return false
        }
        val validarPasswordEntradaVO = o as ValidarPasswordEntradaVO

        return this.password == validarPasswordEntradaVO.password
    }

    override fun hashCode(): Int {
        return Objects.hash(password)
    }

    override fun toString(): String {

        val sb = StringBuilder()
        sb.append("class ValidarPasswordEntradaVO {\n")

        // A non-null password of any length prints as five asterisks, and only a null one prints
        // as null, so the output shows whether a value is present but not its content. equals and
        // hashCode still use the real value.
        sb.append("    password: ").append(toIndentedString(password?.let { "*****" })).append("\n")
        sb.append("}")
        return sb.toString()
    }
}
