package unnamed

import com.prinevio.azkarga.data.model.operations.RechargeDetailsEvaResponse
import com.prinevio.azkarga.domain.model.ChargingSpot

/** The recharge details of a charging spot, with the spot they were asked for. */
data class ChargingSpotResult(
    val rechargeDetails: RechargeDetailsEvaResponse?,
    val chargingSpot: ChargingSpot?
)
