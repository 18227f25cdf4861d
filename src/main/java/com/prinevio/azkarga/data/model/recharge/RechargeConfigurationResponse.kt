/*
 * Server reply describing a recharge setup: rate and import labels, energy limits in kWh, the
 * autocharge and simulator flags, the promotion, and the preauthorization and payment data. Gson
 * fills it through the SerializedName keys, and any key that is absent leaves its field null.
 */
package com.prinevio.azkarga.data.model.recharge

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.HeaderLabel
import unnamed.ImportLabel
import unnamed.OfferType
import unnamed.RechargeCondition

class RechargeConfigurationResponse: Serializable {
    @SerializedName("labelRate")
    var label: OfferType? = null

    @SerializedName("costPerTime")
    var costPerTime: Boolean? = null

    @SerializedName("energyControl")
    var energyControl: Boolean? = null

    /**
     * The kWhMax and kWhMin keys give the energy range, and selectedInitialEnergy holds the value
     * chosen at the start.
     */
    @SerializedName("kWhMax")
    var maximumEnergy: Double? = null

    @SerializedName("kWhMin")
    var minimumEnergy: Double? = null

    @SerializedName("selectedInitialEnergy")
    var selectedInitialEnergy: Double? = null

    @SerializedName("labelImport")
    var importe: ImportLabel? = null

    @SerializedName("autocharge")
    var autocharge: Boolean? = null

    /**
     * This value comes as a String, unlike the kWh fields, which are Doubles.
     */
    @SerializedName("userSetKWhRecharge")
    var userSetKWhRecharge: String? = null

    /**
     * The JSON key contains a space, so the SerializedName annotation is the only thing that maps
     * it.
     */
    @SerializedName("medio de pago")
    var medioDePago: Boolean? = null

    @SerializedName("simulador")
    var simulator: Boolean? = null

    @SerializedName("promotionPercentage")
    var promotionPercentage: Double? = null

    /**
     * Uses the same key as requiredPreauthAmount in RechargeConditionResponse, but here the
     * property is mutable.
     */
    @SerializedName("requiredPreauthAmount")
    var preauthorizedAmount: Double? = null

    @SerializedName("miIbdBalance")
    var miIbdBalance: Double? = null

    @SerializedName("preautorization")
    var preauthorization: Boolean? = null

    /**
     * tokenizedCardRequired maps to paymentMethod, the same pairing used in
     * RechargeConditionRequest.
     */
    @SerializedName("tokenizedCardRequired")
    var paymentMethod: Boolean? = null

    @SerializedName("labelHeader")
    var header: HeaderLabel? = null

    @SerializedName("condition")
    var rechargeCondition: RechargeCondition? = null
}
