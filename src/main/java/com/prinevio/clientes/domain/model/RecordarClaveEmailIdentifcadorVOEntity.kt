/*
 * Carries codIdentificacion, tipIdentificacion, email and dominio as nullable strings keyed by the
 * same JSON names. equals, hashCode and toString each walk these four in declaration order.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class RecordarClaveEmailIdentifcadorVOEntity {

    @SerializedName("codIdentificacion")
    private var codIdentificacion: String? = null

    @SerializedName("tipIdentificacion")
    private var tipIdentificacion: String? = null

    @SerializedName("email")
    private var email: String? = null

    /**
     * dominio is its own key; nothing here derives it from email or checks that the two match.
     */
    @SerializedName("dominio")
    private var dominio: String? = null

    fun toIndentedString(o: Any?): String {
        // Null becomes "null", and each embedded newline is followed by four spaces.
        return if (o == null) {
            "null"
        } else {
            o.toString().replace("\n", "\n    ")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The class must match exactly, so a RecordarClaveEmailClienteIdentificadorVO with the
        // same first three values never equals an instance of this type.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val entity = other as RecordarClaveEmailIdentifcadorVOEntity
        return codIdentificacion == entity.codIdentificacion && tipIdentificacion == entity.tipIdentificacion && email == entity.email && dominio == entity.dominio
    }

    override fun hashCode(): Int {
        return Objects.hash(codIdentificacion, tipIdentificacion, email, dominio)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class RecordarClaveEmailIdentifcadorVOEntity {\n")
        sb.append("    codIdentificacion: ").append(toIndentedString(codIdentificacion)).append("\n")
        sb.append("    tipIdentificacion: ").append(toIndentedString(tipIdentificacion)).append("\n")
        sb.append("    email: ").append(toIndentedString(email)).append("\n")
        sb.append("    dominio: ").append(toIndentedString(dominio)).append("\n")
        sb.append("}")
        return sb.toString()
    }
}
