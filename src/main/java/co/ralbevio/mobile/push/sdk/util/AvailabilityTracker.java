package co.ralbevio.mobile.push.sdk.util;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports a feature (location, beacons) becoming available or unavailable, once per change, as an
 * event; a reason goes with it as a "reason" attribute.
 */
public abstract class AvailabilityTracker {

    private final String name;
    private final boolean initialState;

    protected AvailabilityTracker(String name, boolean initialState) {
        this.name = name;
        this.initialState = initialState;
    }

    public abstract co.ralbevio.mobile.push.sdk.api.event.Event generateEvent(boolean state, List<Attribute> attributes);

    public synchronized void updateAvailability(Context context, boolean available, String reason) {
        String key = name + "_availability";
        boolean reported = Preferences.getBoolean(context, key, initialState);
        if (reported != available) {
            List<Attribute> attributes = new ArrayList<>();
            if (reason != null) {
                attributes.add(new StringAttribute("reason", reason));
            }
            MceSdk.getQueuedEventsClient().sendEvent(context, generateEvent(available, attributes));
            Preferences.setBoolean(context, key, available);
        }
    }
}
