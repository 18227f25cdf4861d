/*
 * Routes a performance event to the PrivorioLog method that matches its tracking level, using the
 * event value as the log message. The Info, Debug and Warning levels each map straight to a log
 * call, while Error also builds a Throwable from the value.
 */
package com.privorio.wallboxutils.analytics.trackers;

import com.privorio.wallboxutils.analytics.core.Trace;
import com.privorio.wallboxutils.analytics.core.Tracker;
import com.privorio.wallboxutils.analytics.core.TrackingLevel;
import com.privorio.wallboxutils.logger.PrivorioLog;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implementation for a Local Tracker. This tracker only prints the performance data to the logs
 * at the event's level. It extends from [Tracker]
 */
public final class LocalTracker extends Tracker {

    @Override
    public void trackPlatformPerformance(Trace.InternalData event) {
        Intrinsics.checkNotNullParameter(event, "event");
        TrackingLevel level = event.getLevel();
        if (Intrinsics.areEqual(level, TrackingLevel.Info.INSTANCE)) {
            PrivorioLog.INSTANCE.info(event.getValue());
        } else if (Intrinsics.areEqual(level, TrackingLevel.Debug.INSTANCE)) {
            PrivorioLog.INSTANCE.debug(event.getValue());
        } else if (Intrinsics.areEqual(level, TrackingLevel.Warning.INSTANCE)) {
            PrivorioLog.INSTANCE.warning(event.getValue());
        } else {
            if (!Intrinsics.areEqual(level, TrackingLevel.Error.INSTANCE)) {
                // Any level other than the four handled here throws NoWhenBranchMatchedException,
                // so a new TrackingLevel subtype fails at this point until it gets its own branch.
                throw new NoWhenBranchMatchedException();
            }
            // The new Throwable carries the event value as its message, so the error log also gets
            // a stack trace taken from this call site.
            PrivorioLog.INSTANCE.error((Throwable)(new Throwable(event.getValue())), event.getValue());
        }
    }
}
