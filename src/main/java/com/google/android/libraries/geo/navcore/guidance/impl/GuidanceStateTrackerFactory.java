/*
 * Builds a new GuidanceStateTracker on every call to a(), pulling the clock, stats logger, message
 * sender, scheduler and flags from the five providers held since construction. The providers are
 * only stored by the constructor and are not called until a() runs.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.abq.bq;
import com.google.android.libraries.navigation.internal.ms.a;

/** A factory for creating {@link GuidanceStateTracker}. */
public final class GuidanceStateTrackerFactory implements com.google.android.libraries.navigation.internal.aic.f {
    private final com.google.android.libraries.navigation.internal.aic.k clockProvider;
    private final com.google.android.libraries.navigation.internal.aic.k statsLoggerProvider;
    private final com.google.android.libraries.navigation.internal.aic.k configProvider;
    private final com.google.android.libraries.navigation.internal.aic.k schedulerProvider;
    private final com.google.android.libraries.navigation.internal.aic.k flagsProvider;

    public GuidanceStateTrackerFactory(
            com.google.android.libraries.navigation.internal.aic.k clockProvider,
            com.google.android.libraries.navigation.internal.aic.k statsLoggerProvider,
            com.google.android.libraries.navigation.internal.aic.k configProvider,
            com.google.android.libraries.navigation.internal.aic.k schedulerProvider,
            com.google.android.libraries.navigation.internal.aic.k flagsProvider) {
        this.clockProvider = clockProvider;
        this.statsLoggerProvider = statsLoggerProvider;
        this.configProvider = configProvider;
        this.schedulerProvider = schedulerProvider;
        this.flagsProvider = flagsProvider;
    }

    /**
     * Each call fetches fresh values from the providers and returns a separate tracker, so
     * trackers built by one factory share no maps, seen-id sets or random sequence.
     */
    @Override
    public final Object a() {
        a clock = (a) this.clockProvider.a();
        com.google.android.libraries.navigation.internal.ku.e statsLogger =
                (com.google.android.libraries.navigation.internal.ku.e) this.statsLoggerProvider.a();
        // configProvider must be an uc.e and schedulerProvider an ns.g, because these two
        // providers are cast themselves rather than the values they return; another k
        // implementation makes a() throw ClassCastException.
        com.google.android.libraries.navigation.internal.uc.d messageSender =
                ((com.google.android.libraries.navigation.internal.uc.e) this.configProvider).a();
        bq scheduler = ((com.google.android.libraries.navigation.internal.ns.g) this.schedulerProvider).a();
        com.google.android.libraries.navigation.internal.gs.r flags =
                (com.google.android.libraries.navigation.internal.gs.r) this.flagsProvider.a();
        return new GuidanceStateTracker(clock, statsLogger, messageSender, scheduler, flags);
    }
}
