/*
 * Holds a user's collective membership: balances, discount percentages, adhesion, card flag and
 * enabled subscriptions, mapped by Gson.
 */
package com.prinevio.azkarga.domain.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MyPrinevioCollective: Serializable {
    @SerializedName("totalBalance")
    var totalBalance: Float? = null

    /**
     * The class has a no-argument constructor, so Gson keeps this false default when the key is
     * absent.
     */
    @SerializedName("adhered")
    var adhered: Boolean = false

    @SerializedName("collectiveCode")
    var collectiveCode: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("percentageDiscount")
    var percentageDiscount: Int? = null

    @SerializedName("percentage")
    var percentage: Int? = null

    /**
     * The JSON key "tarjeta" fills cardPrinevioCollective.
     */
    @SerializedName("tarjeta")
    var cardPrinevioCollective: Boolean = false

    @SerializedName("totalRechargesBalance")
    var totalRechargeBalance: Double? = null

    @SerializedName("enabledSubscriptions")
    var enabledSubscriptions: String? = null
}
