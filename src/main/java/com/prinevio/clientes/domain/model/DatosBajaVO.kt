/*
 * Carries two nullable strings that Gson maps to the keys codTokenMac and codigoSms, with value
 * equality over both and an indented multi-line toString.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class DatosBajaVO {
    @SerializedName("codTokenMac")
    private var codTokenMac: String? = null

    @SerializedName("codigoSms")
    private var codigoSms: String? = null

    /**
     * Null prints as the text null, and embedded newlines gain four spaces of indent so nested
     * text stays inside the block.
     */
    fun toIndentedString(o: Any?): String {
        return if (o == null) {
            "null"
        } else o.toString().replace("\n", "\n    ")
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || DatosBajaVO::class.java != o.javaClass) {
            return false
        }
        val datosBajaVO = o as DatosBajaVO
        // Two instances whose fields are both null are equal and also hash alike through
        // Objects.hash.
        return codTokenMac == datosBajaVO.codTokenMac && codigoSms == datosBajaVO.codigoSms
    }

    override fun hashCode(): Int {
        return Objects.hash(codTokenMac, codigoSms)
    }

    override fun toString(): String {
        return "class DatosBajaVO {\n" + "    codTokenMac: " + toIndentedString(codTokenMac) + "\n" + "    codigoSms: " + toIndentedString(codigoSms) + "\n" + "}"
    }
}
