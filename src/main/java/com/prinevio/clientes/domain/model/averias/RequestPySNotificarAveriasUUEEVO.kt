/*
 * Request body of thirteen Gson-mapped fields, each a private val that no constructor or setter
 * assigns, so values arrive only through reflective deserialization. Equality, hash and toString
 * all walk the same thirteen fields in the same order. Only one field, isSustituido, is
 * non-nullable, and only its Kotlin name differs from its JSON key. Adding or removing a field
 * means updating equals, hashCode and toString together.
 */
package com.prinevio.clientes.domain.model.averias

import com.google.gson.annotations.SerializedName

import java.util.Objects

class RequestPySNotificarAveriasUUEEVO {
    @SerializedName("referencia")
    private val referencia: Int? = null
    @SerializedName("codEFV")
    private val codEFV: String? = null
    @SerializedName("telefono")
    private val telefono: String? = null
    @SerializedName("email")
    private val email: String? = null
    @SerializedName("horaLlamada")
    private val horaLlamada: String? = null
    @SerializedName("descripcion")
    private val descripcion: String? = null
    @SerializedName("fechaVenPys")
    private val fechaVenPys: String? = null
    @SerializedName("tipoElectrodomestico")
    private val tipoElectrodomestico: String? = null
    @SerializedName("saldoInicial")
    private val saldoInicial: Int? = null
    @SerializedName("yearSaldo")
    private val yearSaldo: String? = null
    /**
     * Read and written under JSON key sustituido; being a non-null Boolean that defaults to false,
     * it holds false when the key is absent rather than null.
     */
    @SerializedName("sustituido")
    private val isSustituido: Boolean = false
    @SerializedName("garantia")
    private val garantia: String? = null
    @SerializedName("codEFF")
    private val codEFF: Int? = null

    // Sangra las lineas interiores del valor; null se muestra como "null"
    fun toIndentedString(o: Any?): String {
        return o?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Compares all thirteen fields with ==, so two nulls in the same field count as equal, and
        // a subclass instance is never equal.
        if (other != null && javaClass == other.javaClass) {
            other as RequestPySNotificarAveriasUUEEVO
            return referencia == other.referencia && codEFV == other.codEFV &&
                    telefono == other.telefono && email == other.email &&
                    horaLlamada == other.horaLlamada && descripcion == other.descripcion &&
                    fechaVenPys == other.fechaVenPys &&
                    tipoElectrodomestico == other.tipoElectrodomestico &&
                    saldoInicial == other.saldoInicial && yearSaldo == other.yearSaldo &&
                    isSustituido == other.isSustituido && garantia == other.garantia &&
                    codEFF == other.codEFF
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields equals compares, keeping equal objects at equal hashes.
        return Objects.hash(referencia, codEFV, telefono, email, horaLlamada, descripcion, fechaVenPys,
                tipoElectrodomestico, saldoInicial, yearSaldo, isSustituido, garantia, codEFF)
    }

    override fun toString(): String {
        // Every value goes through toIndentedString, so a null prints as null, and a descripcion
        // with a line break continues on a line indented four spaces.
        return "class RequestPySNotificarAveriasUUEEVO {\n    referencia: " + toIndentedString(referencia) +
                "\n    codEFV: " + toIndentedString(codEFV) +
                "\n    telefono: " + toIndentedString(telefono) +
                "\n    email: " + toIndentedString(email) +
                "\n    horaLlamada: " + toIndentedString(horaLlamada) +
                "\n    descripcion: " + toIndentedString(descripcion) +
                "\n    fechaVenPys: " + toIndentedString(fechaVenPys) +
                "\n    tipoElectrodomestico: " + toIndentedString(tipoElectrodomestico) +
                "\n    saldoInicial: " + toIndentedString(saldoInicial) +
                "\n    yearSaldo: " + toIndentedString(yearSaldo) +
                "\n    sustituido: " + toIndentedString(isSustituido) +
                "\n    garantia: " + toIndentedString(garantia) +
                "\n    codEFF: " + toIndentedString(codEFF) + "\n}"
    }
}
