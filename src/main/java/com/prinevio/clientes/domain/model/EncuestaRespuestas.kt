/*
 * Wraps one untyped list under the JSON key answers; equality, hashing and printing all delegate
 * to that list.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EncuestaRespuestas {

    @SerializedName("answers")
    private var answers: MutableList<Any>? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        return if (o == null || javaClass != o.javaClass) {
            false
        } else {
            val encuestaRespuestas = o as EncuestaRespuestas?
            answers == encuestaRespuestas!!.answers
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(answers)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EncuestaRespuestas {\n")
        sb.append("    answers: ").append(indent(answers)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    fun indent(o: Any?): String {
        return if (o != null) o.toString().replace("\n", "\n    ") else "null"
    }

}
