/*
 * Mutable holder for one filter option: its name, description, feature type and on/off state, with
 * getters over public fields.
 */
package unnamed;

public class FilterItem {

    public String name;
    public String description;
    public FeatureType type;
    public boolean enabled;

    public FilterItem(String name, String description, FeatureType type, boolean enabled) {
        this.name = name;
        this.description = description;
        this.type = type;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns name, the same value as getName; no separate title field exists.
     */
    public String getTitle() {
        return name;
    }

    public FeatureType getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public enum FeatureType {
        DISCOUNTS_AND_OFFERTS,
        FREE_SOCKET,
        ZERO_RATE_FREE,
        PRINEVIO_SPOT,
        RESERVATION,
        LAST_UPDATE,
        OCCUPANCY_RATE,
        ADVANTAGEOUS,
        NOT_PRINEVIO_SPOT
    }
}
