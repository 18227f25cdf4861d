/*
 * Turns a reported beacon availability state into an analytics event, through one shared tracker
 * instance.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.util.AvailabilityTracker;

import java.util.Date;
import java.util.List;

public class BeaconsAvailabilityTracker extends AvailabilityTracker {

    public static final BeaconsAvailabilityTracker INSTANCE = new BeaconsAvailabilityTracker();

    private BeaconsAvailabilityTracker() {
        super("BEACONS", true);
    }

    @Override
    public Event generateEvent(boolean reportedState, List<Attribute> outstandingAttributes) {
        // For example, reportedState true gives an "ibeacon" event named "enabled", stamped with
        // the current time and carrying the outstanding attributes.
        return new Event("ibeacon", reportedState ? "enabled" : "disabled", new Date(), outstandingAttributes, null, null);
    }

}
