package unnamed

import com.prinevio.azkarga.data.model.operations.GetRechargeInProgressResponse
import com.prinevio.azkarga.domain.model.ChargingSpot

/** A recharge in progress, with the charging spot it runs on. */
data class RechargeInProgressWrapper(
    val response: GetRechargeInProgressResponse?,
    val chargingSpot: ChargingSpot
) {
    val rechargeInProgress: GetRechargeInProgressResponse?
        get() = response
}
