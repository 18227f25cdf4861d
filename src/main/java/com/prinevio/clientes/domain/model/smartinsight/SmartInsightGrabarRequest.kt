/*
 * Gson request body holding household profile data and a contract code. Integer fields hold
 * people, tamavivienda, tipoperfil, solarproduction, bedrooms and codContrato. The other tipo*
 * fields are strings, and electrodomesticos is an untyped list. All fields are nullable, and this
 * class never sets them.
 */
package com.prinevio.clientes.domain.model.smartinsight

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SmartInsightGrabarRequest {

    @SerializedName("people")
        @Expose
    private var people: Int? = null

    @SerializedName("tamavivienda")
        @Expose
    private var tamavivienda: Int? = null

    @SerializedName("tipococina")
    @Expose
    private var tipococina: String? = null

    @SerializedName("tipoaire")
    @Expose
    private var tipoaire: String? = null

    @SerializedName("tipoagua")
    @Expose
    private var tipoagua: String? = null

    @SerializedName("tipoperfil")
    @Expose
    private var tipoperfil: Int? = null

    @SerializedName("solarproduction")
    @Expose
    private var solarproduction: Int? = null

    @SerializedName("tipovivienda")
    @Expose
    private var tipovivienda: String? = null

    @SerializedName("tipocalefaccion")
    @Expose
    private var tipocalefaccion: String? = null

    @SerializedName("bedrooms")
    @Expose
    private var bedrooms: Int? = null

    /**
     * Because the list is typed as List<Any>, Gson writes each element by its runtime type. When
     * reading, it produces generic maps, lists, strings, doubles or booleans.
     */
    @SerializedName("electrodomesticos")
    @Expose
    private var electrodomesticos: List<Any>? = null

    /**
     * CodContratoRequest sends codContrato as a string, but this class sends it as a nullable Int,
     * so the JSON value is a number.
     */
    @SerializedName("codContrato")
    @Expose
    private var codContrato: Int? = null
}
