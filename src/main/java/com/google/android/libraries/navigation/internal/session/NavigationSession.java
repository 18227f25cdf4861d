/*
 * Holds the services one navigation session runs with, and seeds its starting state. The
 * constructor first builds an initial navigation state with NavigationStateBuilder and wraps it in
 * a StateBoxFactory. It then stores each injected dependency unchanged in a final field. The class
 * has no methods, so callers read the public fields directly.
 */
package com.google.android.libraries.navigation.internal.session;

import android.app.Application;

import com.google.android.libraries.navigation.internal.analytics.AnalyticsLogger;
import com.google.android.libraries.navigation.internal.camera.MapCamera;
import com.google.android.libraries.navigation.internal.concurrent.TaskScheduler;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.featuregroups.NavigationParameters;
import com.google.android.libraries.navigation.internal.images.ImageLoader;
import com.google.android.libraries.navigation.internal.location.LocationSource2;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.providers.ConfigProvider;
import com.google.android.libraries.navigation.internal.settings.SettingsStore;
import com.google.android.libraries.navigation.internal.statebox.StateBoxFactory;

import java.util.concurrent.Executor;

public class NavigationSession {
    /**
     * A single static logger shared by all instances, obtained by the name string given here.
     */
    public static final Logger2 logger = Logger2.forName("com.google.android.libraries.navigation.internal.ay.c");
    private final StateBoxFactory stateBox;
    /**
     * Always 0: no constructor argument feeds it.
     */
    public final long sessionId;
    public final Application application;
    public final ConfigProvider configProvider;
    public final LocationSource2 locationSource;
    public final AnalyticsLogger analyticsLogger;
    public final ImageLoader imageLoader;
    public final MapCamera mapCamera;
    private final SettingsStore settingsStore;
    private final ConfigProvider fallbackConfig;
    public final EventBus eventBus;
    private final NavigationParameters navigationParameterSet;
    public final Executor executor;
    public final TaskScheduler taskScheduler;

    public NavigationSession(
            Application application,
            ConfigProvider configProvider,
            LocationSource2 locationSource,
            AnalyticsLogger analyticsLogger,
            ImageLoader imageLoader,
            MapCamera mapCamera,
            SettingsStore settingsStore,
            ConfigProvider fallbackConfig,
            EventBus eventBus,
            NavigationParameters navigationParameterSet,
            Executor executor,
            TaskScheduler taskScheduler) {
        // The builder collects the starting values; build is only called after every flag below
        // has been set.
        NavigationStateBuilder navigationStateBuilder = new NavigationStateBuilder();
        // The builder tracks which properties have been set in a bit mask.
        navigationStateBuilder.setFields |= 8;
        // A new session starts in INITIALIZING, with the off-route, rerouting and arrived flags
        // all false.
        navigationStateBuilder.setState(NavigationState.INITIALIZING);
        navigationStateBuilder.setOffRoute(false);
        // Assigned directly rather than through a setter, so the mask bit 2 is raised by hand on
        // the next line to mark it as set.
        navigationStateBuilder.rerouting = false;
        navigationStateBuilder.setFields |= 2;
        navigationStateBuilder.setArrived(false);
        NavigationStateBase navigationState = navigationStateBuilder.build();
        // The factory is seeded with the built initial state and is kept private to this class.
        this.stateBox = new StateBoxFactory(navigationState);
        this.sessionId = 0L;
        this.application = application;
        this.configProvider = configProvider;
        this.locationSource = locationSource;
        this.analyticsLogger = analyticsLogger;
        this.imageLoader = imageLoader;
        this.mapCamera = mapCamera;
        this.settingsStore = settingsStore;
        this.fallbackConfig = fallbackConfig;
        this.eventBus = eventBus;
        this.navigationParameterSet = navigationParameterSet;
        this.executor = executor;
        this.taskScheduler = taskScheduler;
    }
}
