/*
 * A Gson-mapped snapshot of a charging session in progress: nested domain objects for the
 * transaction, rate, curve, charge point, limitation, preauthorization and tooltip, plus numeric
 * readings and session identifiers. The class has a no-argument constructor, so Gson keeps these
 * initial values for any key the JSON leaves out.
 */
package com.prinevio.azkarga.data.model.operations

import com.google.gson.annotations.SerializedName
import com.prinevio.azkarga.domain.model.AccountTransaction
import com.prinevio.azkarga.domain.model.AppliedRate
import com.prinevio.azkarga.domain.model.ChargeCurve
import com.prinevio.azkarga.domain.model.ChargePointName
import com.prinevio.azkarga.domain.model.Limitation
import com.prinevio.azkarga.domain.model.Preauthorization
import com.prinevio.azkarga.domain.model.ToolTip

class GetRechargeInProgressResponse {
    @SerializedName("accountTransaction")
    var accountTransaction: AccountTransaction? = null

    /**
     * The numeric fields default to 0 rather than null, so a missing key looks the same as a real
     * zero reading.
     */
    @SerializedName("amperage")
    var amperage: Int = 0

    @SerializedName("appliedRate")
    var appliedRate: AppliedRate? = null

    @SerializedName("chargeCurve")
    var chargeCurve: ChargeCurve? = null

    @SerializedName("chargePoint")
    var chargePoint: ChargePointName? = null

    @SerializedName("kwhConsumed")
    var kwhConsumed: Double = 0.0

    @SerializedName("limitation")
    var limitation: Limitation? = null

    @SerializedName("percentageKwhConsumed")
    var percentageKwhConsumed: Int = 0

    @SerializedName("preauthorization")
    var preauthorization: Preauthorization? = null

    @SerializedName("rechargeDuration")
    var rechargeDuration: Int = 0

    /**
     * The session and transaction ids stay null when the JSON leaves them out.
     */
    @SerializedName("sessionId")
    var sessionId: String? = null

    @SerializedName("tooltip")
    var tooltip: ToolTip? = null

    @SerializedName("transactionId")
    var transactionId: String? = null

    @SerializedName("voltage")
    var voltage: Int = 0
}
