package unnamed;

import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.map.data.model.common.ChargingSpotStatusCode;

/**
 * One suggestion of the recharge tab's search: a spot, or one socket group of an interoperable
 * spot. The key is the text written into the search field when the item is picked.
 */
public class SpotItem {
    private String name;
    private String key;
    private ChargingSpotStatusCode status;
    private ChargingSpot spot;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The text the search filters on and the list shows: the key, which holds the name.
     */
    public String getText() {
        return key;
    }

    public ChargingSpotStatusCode getStatus() {
        return status;
    }

    public void setStatus(ChargingSpotStatusCode status) {
        this.status = status;
    }

    public ChargingSpot getSpot() {
        return spot;
    }

    public void setSpot(ChargingSpot spot) {
        this.spot = spot;
    }
}
