/*
 * Reports location availability under the "LOCATION" key as a "geofence" event named "enabled" or
 * "disabled".
 */
package co.ralbevio.mobile.push.sdk.location;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.util.AvailabilityTracker;

import java.util.Date;
import java.util.List;

public class LocationAvailabilityTracker extends AvailabilityTracker {

    /**
     * Single shared instance; the private constructor prevents others.
     */
    public static final LocationAvailabilityTracker INSTANCE = new LocationAvailabilityTracker();

    private LocationAvailabilityTracker() {
        super("LOCATION", true);
    }

    @Override
    public Event generateEvent(boolean currentAvailability, List<Attribute> attributes) {
        return new Event("geofence", currentAvailability ? "enabled" : "disabled", new Date(), attributes, null, null);
    }
}
