/*
 * A charger plan is a name plus the list of features it enables, with one shared default plan.
 */
package com.privorio.sdk.model

data class PrivorioChargerPlan(
    val name: String,
    val features: List<PrivorioPlanFeature>
) {
    companion object {
            /**
             * The default plan enables only POWER_BOOST and MOBILE_CONNECTIVITY.
             */
            val DEFAULT_PLAN = PrivorioChargerPlan(name = "Privorio Default Plan", features = listOf(PrivorioPlanFeature.POWER_BOOST, PrivorioPlanFeature.MOBILE_CONNECTIVITY))
    }
    enum class PrivorioPlanFeature {
        DEFAULT_FEATURE,
        POWER_BOOST,
        MOBILE_CONNECTIVITY,
        PAYMENTS,
        DYNAMIC_POWER_SHARING
    }
}
