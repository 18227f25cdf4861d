/*
 * Holds one plan as Gson maps it from JSON: each property is bound to the key in its
 * SerializedName annotation, and every property is nullable, so a key missing from the payload
 * leaves that property null. Dates stay raw strings and fees stay doubles, and nothing here parses
 * or checks them.
 */
package com.prinevio.azkarga.data.model.plans

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable, so Java serialization of a Plan needs Condition, Promotion and
 * PlanPricePowerInfo to be serializable too whenever they are non-null. The wire key
 * renewalfrequencyType differs in case from its property name.
 */
data class Plan(
    @SerializedName("appliedTax") val appliedTax: Int?,
    @SerializedName("conditionEn") val conditionEn: Condition?,
    @SerializedName("conditionEs") val conditionEs: Condition?,
    @SerializedName("corporateContractId") val corporateContractId: Int?,
    @SerializedName("description") val description: String?,
    @SerializedName("isInUse") val isInUse: Boolean?,
    @SerializedName("name") val name: String?,
    @SerializedName("planId") val planId: Int?,
    @SerializedName("promotion") val promotion: Promotion?,
    @SerializedName("renewalFrequency") val renewalFrequency: Int?,
    @SerializedName("renewalfrequencyType") val renewalFrequencyType: String?,
    @SerializedName("subscriptionFeeWithTax") val subscriptionFeeWithTax: Double?,
    @SerializedName("subscriptionFeeWithoutTax") val subscriptionFeeWithoutTax: Double?,
    @SerializedName("planImage") val planImage: String?,
    @SerializedName("areLastDays") val areLastDays: Boolean?,
    @SerializedName("cancellationRequestDate") val cancellationRequestDate: String?,
    @SerializedName("periodStartDate") val periodStartDate: String?,
    @SerializedName("periodEndDate") val periodEndDate: String?,
    @SerializedName("planPricePowerInfo") val planPricePowerInfo: List<PlanPricePowerInfo>?,
    @SerializedName("planTitleWithPromo") val planTitleWithPromo: String?,
    @SerializedName("startDate") val startDate: String?
) : Serializable
