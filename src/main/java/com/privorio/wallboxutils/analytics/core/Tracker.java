/*
 * Base tracker that routes each call to an overridable hook, and each hook does nothing by
 * default. track chooses the hook from the trace's runtime subtype, trackUserProperties calls
 * trackProperties, and execute calls executeCommand. Subclasses therefore override only the hooks
 * they need.
 */
package com.privorio.wallboxutils.analytics.core;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public class Tracker implements Trackable {
    public void track(Trace event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.callTrackMethod(event);
    }

    public void trackUserProperties(UserProperties properties) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        this.trackProperties(properties);
    }

    /**
     * Receives Trace.InternalData traces. Like the hooks below it, it only checks for null here.
     */
    public void trackPlatformPerformance(Trace.InternalData event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    public void trackEvent(Trace.Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    public void trackAction(Trace.Action event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    public void trackScreen(Trace.Screen event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    public void trackError(Trace.Error event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    public void trackProperties(UserProperties properties) {
        Intrinsics.checkNotNullParameter(properties, "properties");
    }

    public void executeCommand(Command command) {
        Intrinsics.checkNotNullParameter(command, "command");
    }

    public void execute(Command command) {
        Intrinsics.checkNotNullParameter(command, "command");
        this.executeCommand(command);
    }

    private void callTrackMethod(Trace event) {
        // Subtypes are tested in a fixed order: Action, Error, Event, InternalData, then Screen. A
        // trace that matches more than one type goes to the first hook that fits.
        if (event instanceof Trace.Action) {
            this.trackAction((Trace.Action)event);
            Unit unit = Unit.INSTANCE;
        } else if (event instanceof Trace.Error) {
            this.trackError((Trace.Error)event);
            Unit unit = Unit.INSTANCE;
        } else if (event instanceof Trace.Event) {
            this.trackEvent((Trace.Event)event);
            Unit unit = Unit.INSTANCE;
        } else if (event instanceof Trace.InternalData) {
            this.trackPlatformPerformance((Trace.InternalData)event);
            Unit unit = Unit.INSTANCE;
        } else {
            // A trace of any other Trace subtype throws NoWhenBranchMatchedException instead of
            // being dropped silently.
            if (!(event instanceof Trace.Screen)) {
                throw new NoWhenBranchMatchedException();
            }

            this.trackScreen((Trace.Screen)event);
            Unit unit = Unit.INSTANCE;
        }

    }
}
