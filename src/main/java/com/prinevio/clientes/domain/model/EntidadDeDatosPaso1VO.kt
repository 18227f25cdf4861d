/*
 * Holds the step-1 client data as a Gson-mapped value object. Each private field is bound to the
 * JSON key in its @SerializedName, and Gson reads and writes it by reflection rather than through
 * accessors. Every field starts as null, so a key missing from the JSON leaves that field null.
 * equals, hashCode and toString all walk the same twenty fields in the same order. toString passes
 * each value through toIndentedString, so nested value objects and lists print indented under
 * their label.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

/**
 * There are no constructor parameters and every field is a mutable var, so an instance is created
 * empty and then filled field by field.
 */
class EntidadDeDatosPaso1VO {
    @SerializedName("apellido1")
    private var apellido1: String? = null

    @SerializedName("apellido2")
    private var apellido2: String? = null

    @SerializedName("nombreCliente")
    private var nombreCliente: String? = null

    @SerializedName("numDocumento")
    private var numDocumento: String? = null

    @SerializedName("prefijoFijo")
    private var prefijoFijo: String? = null

    @SerializedName("prefijoMovil")
    private var prefijoMovil: String? = null

    @SerializedName("srSraRazonSocial")
    private var srSraRazonSocial: String? = null

    @SerializedName("telefonoFijo")
    private var telefonoFijo: String? = null

    @SerializedName("telefonoMovil")
    private var telefonoMovil: String? = null

    @SerializedName("tipoDocumento")
    private var tipoDocumento: String? = null

    @SerializedName("indBloqueoPant")
    private var indBloqueoPant: String? = null

    /**
     * Gson builds each element as EntidadClienteListaVO, and equals compares this list element by
     * element, in order, using that class's own equals.
     */
    @SerializedName("listaClientes")
    private var listaClientes: List<EntidadClienteListaVO>? = null

    /**
     * The element type is Any?, so Gson fills it with its generic forms (maps for JSON objects,
     * Double for numbers, strings, lists), and equals compares those structures.
     */
    @SerializedName("tiposDocumentos")
    private var tiposDocumentos: List<Any?>? = null

    @SerializedName("clienteSeleccionado")
    private var clienteSeleccionado: EntidadClienteListaVO? = null

    @SerializedName("nombreRazonSocial")
    private var nombreRazonSocial: String? = null

    @SerializedName("srSraRazonSocialVO")
    private var srSraRazonSocialVO: EntidadDeSrSraRazonSocialVO? = null

    @SerializedName("tipDocmtoPadrino")
    private var tipDocmtoPadrino: String? = null

    @SerializedName("codDocmtoPadrino")
    private var codDocmtoPadrino: String? = null

    @SerializedName("indPermiteApadrinar")
    private var indPermiteApadrinar: String? = null

    @SerializedName("indQuiereApadrinar")
    private var indQuiereApadrinar: String? = null

    /**
     * Turns a field value into text for toString: null gives the literal "null", and each newline
     * becomes a newline plus four spaces, so a nested value printing "a\nb" appears as "a\n    b"
     * and stays aligned under its label.
     */
    fun toIndentedString(o: Any?): String {
        return o?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    override fun equals(obj: Any?): Boolean {
        // The same instance is equal without comparing any fields.
        if (this === obj) {
            return true
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals an
        // instance of this class, even when all fields match.
        if (obj != null && javaClass == obj::class.java) {
            val paso1VO = obj as EntidadDeDatosPaso1VO
            // Kotlin == is null-safe, so two null fields count as equal, and the lists must match
            // in size and element order.
            return nombreCliente == paso1VO.nombreCliente &&
                    srSraRazonSocial == paso1VO.srSraRazonSocial &&
                    apellido1 == paso1VO.apellido1 &&
                    apellido2 == paso1VO.apellido2 &&
                    numDocumento == paso1VO.numDocumento &&
                    tipoDocumento == paso1VO.tipoDocumento &&
                    telefonoFijo == paso1VO.telefonoFijo &&
                    telefonoMovil == paso1VO.telefonoMovil &&
                    prefijoFijo == paso1VO.prefijoFijo &&
                    prefijoMovil == paso1VO.prefijoMovil &&
                    indBloqueoPant == paso1VO.indBloqueoPant &&
                    nombreRazonSocial == paso1VO.nombreRazonSocial &&
                    srSraRazonSocialVO == paso1VO.srSraRazonSocialVO &&
                    listaClientes == paso1VO.listaClientes &&
                    tiposDocumentos == paso1VO.tiposDocumentos &&
                    clienteSeleccionado == paso1VO.clienteSeleccionado &&
                    tipDocmtoPadrino == paso1VO.tipDocmtoPadrino &&
                    codDocmtoPadrino == paso1VO.codDocmtoPadrino &&
                    indPermiteApadrinar == paso1VO.indPermiteApadrinar &&
                    indQuiereApadrinar == paso1VO.indQuiereApadrinar
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields equals compares, so equal objects give equal hashes.
        // Objects.hash folds them as 31*h plus each field's hash, with null counting as 0.
        // Changing a field after the object is used as a HashMap key or HashSet entry changes its
        // hash.
        return Objects.hash(
            nombreCliente,
            srSraRazonSocial,
            apellido1,
            apellido2,
            numDocumento,
            tipoDocumento,
            telefonoFijo,
            telefonoMovil,
            prefijoFijo,
            prefijoMovil,
            indBloqueoPant,
            nombreRazonSocial,
            srSraRazonSocialVO,
            listaClientes,
            tiposDocumentos,
            clienteSeleccionado,
            tipDocmtoPadrino,
            codDocmtoPadrino,
            indPermiteApadrinar,
            indQuiereApadrinar
        )
    }

    override fun toString(): String {
        // Prints the fields in the equals order, one per line and indented four spaces, followed
        // by a closing brace on its own line.
        return ("class EntidadDeDatosPaso1VO {\n    nombreCliente: " + toIndentedString(nombreCliente) + "\n    srSraRazonSocial: " + toIndentedString(
            srSraRazonSocial
        ) + "\n    apellido1: " + toIndentedString(
            apellido1
        ) + "\n    apellido2: " + toIndentedString(apellido2) + "\n    numDocumento: " + toIndentedString(
            numDocumento
        ) + "\n    tipoDocumento: " + toIndentedString(
            tipoDocumento
        ) + "\n    telefonoFijo: " + toIndentedString(
            telefonoFijo
        ) + "\n    telefonoMovil: " + toIndentedString(telefonoMovil) + "\n    prefijoFijo: " + toIndentedString(
            prefijoFijo
        ) + "\n    prefijoMovil: " + toIndentedString(prefijoMovil) + "\n    indBloqueoPant: " + toIndentedString(
            indBloqueoPant
        ) + "\n    nombreRazonSocial: " + toIndentedString(nombreRazonSocial) + "\n    srSraRazonSocialVO: " + toIndentedString(
            srSraRazonSocialVO
        ) + "\n    listaClientes: " + toIndentedString(listaClientes) + "\n    tiposDocumentos: " + toIndentedString(
            tiposDocumentos
        ) + "\n    clienteSeleccionado: " + toIndentedString(clienteSeleccionado) + "\n    tipDocmtoPadrino: " + toIndentedString(
            tipDocmtoPadrino
        ) + "\n    codDocmtoPadrino: " + toIndentedString(codDocmtoPadrino) + "\n    indPermiteApadrinar: " + toIndentedString(
            indPermiteApadrinar
        ) + "\n    indQuiereApadrinar: " + toIndentedString(indQuiereApadrinar) + "\n}")
    }
}
