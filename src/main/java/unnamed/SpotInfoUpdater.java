package unnamed;

import com.prinevio.azkarga.domain.model.ChargingSpot;

/**
 * Takes a spot whose data the recharge tab has refreshed, so the spot detail sheet shows it.
 */
public interface SpotInfoUpdater {
    void updateSpotInfo(ChargingSpot spot);
}
