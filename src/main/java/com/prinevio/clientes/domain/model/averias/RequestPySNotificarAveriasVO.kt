/*
 * Gson-mapped request body of seventeen nullable fields, holding every JSON key of
 * RequestPySNotificarAveriasUUEEVO plus marca, modelo, antiguedad and tipoModelo. It overrides
 * neither equals nor hashCode, so two instances compare by identity. toString puts every field on
 * one line, in an order unrelated to declaration.
 */
package com.prinevio.clientes.domain.model.averias

import com.google.gson.annotations.SerializedName

class RequestPySNotificarAveriasVO {
    @SerializedName("marca")
    private val marca: String? = null
    @SerializedName("modelo")
    private val modelo: String? = null
    @SerializedName("codEFF")
    private val codEFF: Int? = null
    @SerializedName("antiguedad")
    private val antiguedad: String? = null
    @SerializedName("referencia")
    private val referencia: Int? = null
    @SerializedName("codEFV")
    private val codEFV: String? = null
    @SerializedName("fechaVenPys")
    private val fechaVenPys: String? = null
    /**
     * Nullable here, unlike isSustituido in the other request class, so an absent sustituido key
     * stays null instead of false.
     */
    @SerializedName("sustituido")
    private val sustituido: Boolean? = null
    @SerializedName("garantia")
    private val garantia: String? = null
    @SerializedName("descripcion")
    private val descripcion: String? = null
    @SerializedName("tipoElectrodomestico")
    private val tipoElectrodomestico: String? = null
    @SerializedName("saldoInicial")
    private val saldoInicial: Int? = null
    @SerializedName("yearSaldo")
    private val yearSaldo: String? = null
    @SerializedName("horaLlamada")
    private val horaLlamada: String? = null
    @SerializedName("telefono")
    private val telefono: String? = null
    @SerializedName("email")
    private val email: String? = null
    @SerializedName("tipoModelo")
    private val tipoModelo: String? = null
    
    
    override fun toString(): String {
        // String templates render nulls as the text null and do not indent line breaks; with only
        // marca set to X, the output shows marca = X and every other field as = null.
        return "RequestPySNotificarAveriasVO [descripcion = $descripcion, " +
                "fechaVenPys = $fechaVenPys, codEFV = $codEFV, horaLlamada = $horaLlamada," +
                " antiguedad = $antiguedad, sustituido = $sustituido, saldoInicial = $saldoInicial, " +
                "modelo = $modelo, tipoElectrodomestico = $tipoElectrodomestico, garantia = $garantia, " +
                "marca = $marca, codEFF = $codEFF, tipoModelo = $tipoModelo, telefono = $telefono, " +
                "referencia = $referencia, email = $email, yearSaldo = $yearSaldo]"
    }
}
