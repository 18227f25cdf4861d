/*
 * Holds the priced result of a recharge simulation as Gson fills it from JSON, matching each field
 * by its @SerializedName key. Gson uses the no-argument constructor, so every property starts
 * null, and a key missing from the payload stays null. Callers must therefore null-check each
 * value, including Booleans such as appliesMinPrice. The class does no arithmetic of its own:
 * totals, tax parts and energy figures arrive already computed. Serializable lets the object
 * travel through Java serialization only if its nested promotion and battery range types are
 * serializable too.
 */
package com.prinevio.azkarga.data.model.recharge

import com.google.gson.annotations.SerializedName
import com.prinevio.azkarga.domain.model.BatteryRangeResult
import com.prinevio.azkarga.domain.model.UserPromotion

import java.io.Serializable

class RechargeSimulationResponse : Serializable {

    @SerializedName("appliedTaxCost")
    var appliedTaxCost: Double? = null

    @SerializedName("appliesMinPrice")
    var appliesMinPrice: Boolean? = null

    @SerializedName("cemeEnergyCost")
    var cemeEnergyCost: Double? = null

    @SerializedName("cemePrice")
    var cemePrice: Double? = null

    @SerializedName("chargeEfficiency")
    var chargeEfficiency: Double? = null

    @SerializedName("egmeTaxCost")
    var egmeTaxCost: Double? = null

    @SerializedName("egmeTaxDiscount")
    var egmeTaxDiscount: Double? = null

    @SerializedName("egmeTaxPrice")
    var egmeTaxPrice: Double? = null

    @SerializedName("electricTaxPrice")
    var electricTaxPrice: Double? = null

    @SerializedName("minPrice")
    var minPrice: Double? = null

    @SerializedName("totalChargeTime")
    var totalChargeTime: Double? = null

    @SerializedName("totalCostWithoutTaxes")
    var totalCostWithoutTaxes: Double? = null

    @SerializedName("totalCostWithTaxes")
    var totalCostWithTaxes: Double? = null

    @SerializedName("totalElectricTaxCost")
    var totalElectricTaxCost: Double? = null

    @SerializedName("activationCost")
    var activationCost: Double? = null

    @SerializedName("ocpPrice")
    var ocpPrice: Double? = null

    @SerializedName("ptTaxName")
    var ptTaxName: String? = null

    @SerializedName("ptTaxPercentage")
    var ptTaxPercentage: Double? = null

    @SerializedName("opcEnergyCost")
    var opcEnergyCost: Double? = null

    @SerializedName("pricePerTime")
    var pricePerTime: Double? = null

    @SerializedName("requiredEnergy")
    var requiredEnergy: Double? = null

    @SerializedName("totalEnergyCost")
    var totalEnergyCost: Double? = null

    @SerializedName("totalTimeCost")
    var totalTimeCost: Double? = null

    @SerializedName("userPromo")
    var userPromo: UserPromotion? = null

    /**
     * Gson builds each element as a BatteryRangeResult. A missing key leaves the list null, not
     * empty.
     */
    @SerializedName("batteryRangesResults")
    var batteryRangesResults: List<BatteryRangeResult>? = null
}
