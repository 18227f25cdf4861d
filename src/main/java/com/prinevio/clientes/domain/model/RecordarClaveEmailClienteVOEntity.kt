/*
 * Wraps a single nullable token string under the JSON key "token". Equality, hashing and printing
 * all depend on that one field.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class RecordarClaveEmailClienteVOEntity {
    @SerializedName("token")
    private var token: String? = null

    fun toIndentedString(o: Any?): String {
        return if (o == null) "null" else o.toString().replace("\n", "\n    ")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val entity = other as RecordarClaveEmailClienteVOEntity
        return token == entity.token
    }

    /**
     * Objects.hash over one value gives 31 + token.hashCode(), or 31 when token is null, so it
     * differs from the token's own hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(token)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class RecordarClaveEmailClienteVOEntity {\n")
        sb.append("    token: ").append(toIndentedString(token)).append("\n")
        sb.append("}")
        return sb.toString()
    }
}
