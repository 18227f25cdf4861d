/*
 * Fans out each trace, user-property update and command to a list of trackers, calling them one at
 * a time in list order. The list is the caller's own object, stored without copying, so later
 * changes to it change which trackers are called.
 */
package com.privorio.wallboxutils.analytics;

import com.privorio.wallboxutils.analytics.core.Command;
import com.privorio.wallboxutils.analytics.core.Trace;
import com.privorio.wallboxutils.analytics.core.Tracker;
import com.privorio.wallboxutils.analytics.core.UserProperties;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PrivorioAnalytics {
    private final List<Tracker> trackers;

    public final void track(Trace event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Iterator<Tracker> iterator = this.trackers.iterator();

        // An empty list does nothing. An exception from one tracker stops the loop, so the
        // trackers after it never receive the event.
        while(iterator.hasNext()) {
            Tracker it = iterator.next();
            it.track(event);
        }

    }

    public final void trackUserProperties(UserProperties properties) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        Iterator<Tracker> iterator = this.trackers.iterator();

        while(iterator.hasNext()) {
            Tracker it = iterator.next();
            it.trackUserProperties(properties);
        }

    }

    public final void execute(Command command) {
        Intrinsics.checkNotNullParameter(command, "command");
        Iterator<Tracker> iterator = this.trackers.iterator();

        while(iterator.hasNext()) {
            Tracker it = iterator.next();
            it.execute(command);
        }

    }

    public PrivorioAnalytics(List<? extends Tracker> trackers) {
        Intrinsics.checkNotNullParameter(trackers, "trackers");
        // The unchecked cast types the list as Tracker; it is only ever read here.
        this.trackers = (List<Tracker>) trackers;
    }
}
