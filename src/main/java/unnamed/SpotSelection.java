package unnamed;

import com.prinevio.azkarga.domain.model.ChargingSpot;

import java.util.ArrayList;
import java.util.List;

/**
 * The spots handed to the spot detail sheet, stored as JSON in its arguments.
 */
public class SpotSelection {

    private List<ChargingSpot> spots;

    public SpotSelection(List<ChargingSpot> spots) {
        this.spots = spots == null ? new ArrayList<>() : spots;
    }

    public List<ChargingSpot> getSpots() {
        return spots;
    }
}
