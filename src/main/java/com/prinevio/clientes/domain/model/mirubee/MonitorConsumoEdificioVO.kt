/*
 * Gson model of a building whose snake_case JSON keys map onto camelCase Kotlin fields, every
 * field nullable and marked @Expose. It is nested as edificio inside
 * MonitorConsumoSetProfileRequestVO and carries a SolarSetup under solar_setup. With no
 * constructor or setters, values arrive only through deserialization, and any key absent from the
 * JSON leaves its field null.
 */
package com.prinevio.clientes.domain.model.mirubee

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import unnamed.SolarSetup

class MonitorConsumoEdificioVO {

    @Expose
    @SerializedName("area")
    private val area: Int? = null

    @Expose
    @SerializedName("name")
    private val name: String? = null

    /**
     * Shows the renaming every snake_case key here follows: ac_type becomes acType, postal_code
     * becomes postalCode.
     */
    @Expose
    @SerializedName("ac_type")
    private val acType: String? = null

    @Expose
    @SerializedName("address")
    private val address: String? = null

    /**
     * lat and lon are Double, so their JSON values may carry decimals, such as
     * 40.5.
     */
    @Expose
    @SerializedName("lat")
    private val lat: Double? = null

    @Expose
    @SerializedName("country")
    private val country: String? = null

    @Expose
    @SerializedName("base_tariff_id")
    private val baseTariffId: String? = null

    @Expose
    @SerializedName("postal_code")
    private val postalCode: String? = null

    /**
     * Declared apart from lat but read the same way as a Double?, so a missing lon key leaves
     * null.
     */
    @Expose
    @SerializedName("lon")
    private val lon: Double? = null

    @Expose
    @SerializedName("building_type_id")
    private val buildingTypeId: String? = null

    /**
     * Serialized as a nested JSON object through SolarSetup's own fields; a missing solar_setup
     * key leaves null.
     */
    @Expose
    @SerializedName("solar_setup")
    private val solarSetup: SolarSetup? = null

    @Expose
    @SerializedName("is_solar")
    private val isSolar: Boolean? = null

    @Expose
    @SerializedName("id")
    private val id: Int? = null

    @Expose
    @SerializedName("timezone")
    private val timezone: String? = null

    @Expose
    @SerializedName("owner_is_premium")
    private val ownerIsPremium: Boolean? = null

    @Expose
    @SerializedName("num_people")
    private val numPeople: Int? = null

}
