/*
 * Carries codUsuario, codUsuarioWeb, password and token as nullable strings for Gson. equals and
 * hashCode use the real values of all four, while toString masks the last two.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class RecordarClaveGuardarVOEntity {
    @SerializedName("codUsuario")
    private var codUsuario: String? = null

    @SerializedName("codUsuarioWeb")
    private var codUsuarioWeb: String? = null

    @SerializedName("password")
    private var password: String? = null

    @SerializedName("token")
    private var token: String? = null

    fun toIndentedString(o: Any?): String {
        return if (o == null) "null" else o.toString().replace("\n", "\n    ")
    }

    /**
     * Compares the stored password and token themselves, not their masked forms, so two instances
     * that print the same can still be unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val entity = other as RecordarClaveGuardarVOEntity
        return codUsuario == entity.codUsuario && codUsuarioWeb == entity.codUsuarioWeb && password == entity.password && token == entity.token
    }

    override fun hashCode(): Int {
        return Objects.hash(codUsuario, codUsuarioWeb, password, token)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class RecordarClaveGuardarVOEntity {\n")
        sb.append("    codUsuario: ").append(toIndentedString(codUsuario)).append("\n")
        sb.append("    codUsuarioWeb: ").append(toIndentedString(codUsuarioWeb)).append("\n")
        // password?.let { "*****" } yields null when password is null. The dump therefore shows
        // "null" when it is absent and "*****" for any present value, whatever its length.
        sb.append("    password: ").append(toIndentedString(password?.let { "*****" })).append("\n")
        sb.append("    token: ").append(toIndentedString(token?.let { "*****" })).append("\n")
        sb.append("}")
        return sb.toString()
    }
}
