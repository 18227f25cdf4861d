/*
 * Wraps one nullable email string under the JSON key "email". Equality, the hash and the printed
 * form depend on it alone.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class RecordarClaveEmailVO {
    @SerializedName("email")
    private var email: String? = null

    fun toIndentedString(o: Any?): String {
        return if (o == null) "null" else o.toString().replace("\n", "\n    ")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val vo = other as RecordarClaveEmailVO
        // Uses plain String equality: "Ab" and "ab" differ, and two instances whose email is null
        // are equal.
        return email == vo.email
    }

    override fun hashCode(): Int {
        return Objects.hash(email)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class RecordarClaveEmailVO {\n")
        sb.append("    email: ").append(toIndentedString(email)).append("\n")
        sb.append("}")
        return sb.toString()
    }
}
