/*
 * Tracks campaign statistics for one named context: push-message clickthroughs, dismissals and
 * impressions, navigations and notification deep links become events sent through the session that
 * sessionProvider supplies. It also times how long the current page data stays shown and reports
 * that as pings. reset, called by the constructor, fetches every service from ServiceLocator. The
 * active flag, switched by onAppForeground and onAppBackground through shouldTrack, gates campaign
 * dispatch in campaignTracker and the page timer. Most methods assert the main thread; the
 * MessageListener callbacks and handleDeepLink move their work there with SafetyUtil.runOnMain.
 */
package unnamed;

import androidx.annotation.Nullable;

import android.content.Intent;

import com.melvalor.android.internal.util.SafetyUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class CampaignContext implements MessageListener {
    /**
     * Ends the current page timing with a ping and starts a new one. timeoutTask runs it once
     * timeOnPageLimit has passed, so while the timer's conditions hold a ping goes out once per
     * limit period.
     */
    public SafetyUtil.SafeRunnable startTask;
    public final SafetyUtil.WeakSafeRunnable timeoutTask;
    public final String contextName;
    /**
     * Milliseconds; also the cap on any single reported elapsed time.
     */
    public long timeOnPageLimit;
    /**
     * 0 means no page timer is running.
     */
    public long pageStartTime;
    @Nullable
    public AppLifecycleManager appState;
    public String pageInfo;
    public volatile boolean active;
    public ConfigSource config;
    public ServiceLocator.Provider<MelvalorSdk> sessionProvider;
    public CampaignDispatcher campaignTracker;

    /**
     * reset leaves the context inactive. active already starts false, so its setActive(false)
     * returns at once and sends no dispatch change on construction.
     */
    public CampaignContext(final String name) {
        startTask = new SafetyUtil.SafeRunnable() {
            @Override
            public void doRun() {
                SafetyUtil.assertMainThread();
                endPageTimer(CampaignContext.this);
                startPageTimer(CampaignContext.this);
            }
        };
        timeoutTask = new SafetyUtil.WeakSafeRunnable(startTask);
        contextName = name;
        reset();
    }

    public static void endPageTimer(final CampaignContext context) {
        context.stopTimeOnPage();
    }

    public static void startPageTimer(final CampaignContext context) {
        context.startTimeOnPage();
    }

    public static void dispatchStats(final CampaignContext context, JSONArray stats, boolean isTest) {
        context.sendStats(stats, isTest);
    }

    public static void dispatchNotificationClick(
            final CampaignContext context, String eid, String piks, boolean isTest) {
        context.trackNotificationClick(eid, piks, isTest);
    }

    @Override
    public void onClickthrough(final PushMessage message) {
        SafetyUtil.runOnMain(new SafetyUtil.SafeRunnable() {
            @Override
            public void doRun() {
                // Tracking is skipped entirely when the session says so; users in the control
                // group are then ignored for clickthroughs and dismissals, though impressions
                // below count them.
                if (sessionProvider.get().shouldSkipTracking()) {
                    return;
                }
                if (message.isControlGroup()) {
                    MelvalorLogger.log(1000, "Context", null, new Object[]{"[", contextName, "] Ignoring invalid clickthrough for user in control group on campaign [", message.getCampaignName(), ":", message.getCampaignId(), "]"});
                    return;
                }
                JSONArray stats = CampaignMessage.buildEvents(message, "c");
                MelvalorLogger.log(3000, "Context", null, new Object[]{"[", contextName, "] Tracking clickthrough for campaign [", message.getCampaignName(), ":", message.getCampaignId(), "]"});
                CampaignContext.this.flushStats();

                // The message must be a CampaignMessage, since its test flag is read through a
                // cast.
                dispatchStats(CampaignContext.this, stats, ((CampaignMessage) message).test);
            }
        });
    }

    @Override
    public void onCampaignHandler(@Nullable final CampaignListener handler, final String prefix) {
        SafetyUtil.runOnMain(new SafetyUtil.SafeRunnable() {
            @Override
            public void doRun() {
                CampaignContext.this.setCampaignHandler(handler, prefix, true);
            }
        });
    }

    @Override
    public void onDismissal(final PushMessage message) {
        SafetyUtil.runOnMain(new SafetyUtil.SafeRunnable() {
            @Override
            public void doRun() {
                if (sessionProvider.get().shouldSkipTracking()) {
                    return;
                }
                if (message.isControlGroup()) {
                    MelvalorLogger.log(1000, "Context", null, new Object[]{"[", contextName, "] Ignoring invalid dismissal for user in control group on campaign [", message.getCampaignName(), ":", message.getCampaignId(), "]"});
                    return;
                }
                JSONArray stats = CampaignMessage.buildEvents(message, "d");
                MelvalorLogger.log(3000, "Context", null, new Object[]{"[", contextName, "] Tracking dismissal for campaign [", message.getCampaignName(), ":", message.getCampaignId(), "]"});
                CampaignContext.this.flushStats();

                dispatchStats(CampaignContext.this, stats, ((CampaignMessage) message).test);
            }
        });
    }

    @Override
    public void onImpression(final PushMessage message) {
        SafetyUtil.runOnMain(new SafetyUtil.SafeRunnable() {
            @Override
            public void doRun() {
                if (sessionProvider.get().shouldSkipTracking()) {
                    return;
                }
                JSONArray stats = CampaignMessage.buildEvents(message, "i");
                MelvalorLogger.log(3000, "Context", null, new Object[]{"[", contextName, "] Tracking impression for campaign [", message.getCampaignName(), ":", message.getCampaignId(), "]"});
                CampaignContext.this.flushStats();

                dispatchStats(CampaignContext.this, stats, ((CampaignMessage) message).test);
            }
        });
    }

    @Override
    public void onNavigate(final String target) {
        SafetyUtil.runOnMain(new SafetyUtil.SafeRunnable() {
            @Override
            public void doRun() {
                SafetyUtil.assertMainThread();
                if (sessionProvider.get().shouldSkipTracking()) {
                    return;
                }
                CampaignContext.this.flushStats();
                sessionProvider.get().trackAction(target, contextName, null);
            }
        });
    }

    /**
     * Foreground: true only when running is enabled and either context checks are off or the app
     * state is "active". Background: true when running is disabled, or when checks are on and the
     * state is missing or "background". With checks on and state "inactive", foreground gives
     * false and background also gives false.
     */
    public boolean shouldTrack(boolean foreground) {
        boolean isRunning;
        AppLifecycleManager appState = this.appState;

        // start: should track
        if (foreground) {
            isRunning = sessionProvider.get().isRunningEnabled()
                    && (!isContextChecksEnabled() || (appState != null && "active".equals(appState.getAppState())));
        } else {
            // stop: should track
            isRunning = !sessionProvider.get().isRunningEnabled()
                    || (isContextChecksEnabled()
                    && (appState == null || "background".equals(appState.getAppState())));
        }
        return isRunning;
    }

    public final boolean isContextChecksEnabled() {
        // A missing config value counts as off.
        Boolean contextChecksAppState = this.config.getBoolean("contextChecksAppState");
        return contextChecksAppState != null && contextChecksAppState;
    }

    public boolean isActive() {
        return active;
    }

    public void flushStats() {
        SafetyUtil.assertMainThread();
        if (sessionProvider.get().shouldSkipTracking()) {
            return;
        }
        campaignTracker.registerContext(contextName);
    }

    public void reset() {
        pageStartTime = 0L;
        SafetyUtil.mainHandler.removeCallbacks(timeoutTask);

        setActive(false);

        config = ServiceLocator.getConfig();
        sessionProvider = ServiceLocator.getSessionProvider();
        appState = ServiceLocator.getAppLifecycleManager();
        campaignTracker = ServiceLocator.getCampaignDispatcher();
    }

    public final void startTimeOnPage() {
        // The config value is in seconds; 30 becomes a 30000 ms limit. The timer starts only for
        // an active context with page data while the app state is "active" and the timeout is
        // positive; otherwise any pending timeout is cancelled.
        Double timeoutSeconds = config.getDouble("timeOnPageTimeout");
        Double timeout = timeoutSeconds != null ? timeoutSeconds * 1000 : null;

        if (isActive() && pageInfo != null && appState != null && "active".equals(appState.getAppState()) && timeout != null && !(timeout <= 0)) {
            // Add/schedule the timeout task
            timeOnPageLimit = timeout.longValue();
            pageStartTime = System.currentTimeMillis();
            SafetyUtil.runAfterDelay(timeOnPageLimit, SafetyUtil.mainHandler, timeoutTask);
        } else {
            // Clear the page state
            pageStartTime = 0;
            SafetyUtil.mainHandler.removeCallbacks(timeoutTask);
        }
    }

    /**
     * Sends a ping only when a timer is running for a page. The elapsed time is capped at the
     * limit: started 45000 ms ago with a 30000 ms limit, it reports 30000.
     */
    public final void stopTimeOnPage() {
        SafetyUtil.assertMainThread();
        if (pageStartTime != 0 && pageInfo != null) {
            long elapsedTime = Math.min(System.currentTimeMillis() - pageStartTime, timeOnPageLimit);
            sessionProvider.get().trackPing(pageInfo, elapsedTime);
        }

        pageStartTime = 0;
        SafetyUtil.mainHandler.removeCallbacks(timeoutTask);
    }

    /**
     * Repeating the current value does nothing. Activating flushes and allows dispatch;
     * deactivating blocks dispatch and ends the page timer with a final ping.
     */
    public final void setActive(boolean active) {
        if (active == this.active) {
            return;
        }

        if (active) {
            // Just activated
            this.active = true;
            MelvalorLogger.log(3000, "Context", null, new Object[]{"[", contextName, "] ACTIVE"});

            flushStats();
            // Allow future dispatches
            campaignTracker.setDispatchAllowed(true, contextName);
        } else {
            // No longer active
            this.active = false;
            MelvalorLogger.log(3000, "Context", null, new Object[]{"[", contextName, "] Not active"});

            // Stop future dispatches, and further tracking
            campaignTracker.setDispatchAllowed(false, contextName);
            stopTimeOnPage();
        }
    }

    public void setCampaignHandler(@Nullable CampaignListener handler, String prefix, boolean flush) {
        SafetyUtil.assertMainThread();
        if (sessionProvider.get().shouldSkipTracking()) {
            return;
        }
        flushStats();

        // The "evg" prefix, compared case-insensitively, is refused only when flush is true;
        // onCampaignHandler always passes true.
        if (flush && prefix.toLowerCase(Charsets.LOCALE).startsWith("evg")) {
            MelvalorLogger.log(1000, "Context", null, new Object[]{"[", contextName, "] Ignoring setCampaignHandler for target [", prefix, "], prefix '", "evg", "' is reserved"});
        } else {
            campaignTracker.setHandler(handler, contextName, prefix);
        }
    }

    /**
     * The old page's timer is stopped first so its ping is reported under the old page data. Null
     * data, or a copy that comes back null, leaves no page and no timer.
     */
    public final void setPageData(@Nullable JSONObject data) {
        SafetyUtil.assertMainThread();
        if (pageInfo != null) {
            stopTimeOnPage();
        }
        pageInfo = null;
        if (data != null) {
            JSONObject dataCopy = JsonUtil.copy(data);
            if (dataCopy != null) {
                pageInfo = dataCopy.toString();
            }
        }
        if (pageInfo != null) {
            startTimeOnPage();
        }
    }

    /**
     * Activates the context when it is inactive and shouldTrack(true) allows it. An already active
     * context still re-flushes and reopens dispatch when checks are off or the state is "active",
     * and a page timer is started if none is running.
     */
    public void onAppForeground() {
        SafetyUtil.assertMainThread();
        // if application has returned from background, this context becomes active and tracks stats again
        if (!isActive() && shouldTrack(true)) {
            setActive(true);
        }

        if (!isActive()) {
            return;
        }

        if (isContextChecksEnabled() && appState != null && "active".equals(appState.getAppState())) {
            flushStats();
            // Allow future dispatches
            campaignTracker.setDispatchAllowed(true, contextName);
        } else if (!isContextChecksEnabled()) {
            flushStats();
            // Allow future dispatches
            campaignTracker.setDispatchAllowed(true, contextName);
        }

        if (pageStartTime == 0) {
            startTimeOnPage();
        }
    }

    /**
     * Deactivates when shouldTrack(false) allows it, and drops the page data of a disabled
     * session. A context still active loses dispatch under context checks and has its page timer
     * stopped unless the state is "active".
     */
    public void onAppBackground() {
        SafetyUtil.assertMainThread();
        // if app is in background, this context is no longer active  and should stop tracking stats
        if (isActive() && shouldTrack(false)) {
            setActive(false);
        }
        if (sessionProvider.get().isDisabled()) {
            setPageData(null);
        }

        if (!isActive()) {
            return;
        }

        if (isContextChecksEnabled() && (appState == null || !"active".equals(appState.getAppState()))) {
            // Stop future dispatches
            campaignTracker.setDispatchAllowed(false, contextName);
        }

        if (appState == null || !"active".equals(appState.getAppState())) {
            stopTimeOnPage();
        }
    }

    /**
     * Receive deep link intent and track stats for push notification if it was generated by Melvalor
     *
     * @param intent deep link intent opened via notification
     */
    public void handleDeepLink(final Intent intent) {
        // Only intents carrying "evg-eid" are tracked. The extra is removed after dispatch so that
        // handling the same intent again does not count a second click.
        if (intent != null && intent.hasExtra("evg-eid")) {
            SafetyUtil.runOnMain(new SafetyUtil.SafeRunnable() {
                @Override
                public void doRun() {
                    dispatchNotificationClick(CampaignContext.this,
                            intent.getStringExtra("evg-eid"),
                            intent.getStringExtra("evg-piks"),
                            intent.hasExtra("evg-t"));

                    // Clear the deep link extra
                    intent.removeExtra("evg-eid");
                }
            });
        }
    }

    public final void trackNotificationClick(String eid, String piks, boolean test) {
        SafetyUtil.assertMainThread();
        // An empty or missing eid is ignored; otherwise a single "c" event is sent.
        if (StringUtils.isNotEmpty(eid)) {
            JSONObject eventPayload = CampaignMessage.buildSimpleEvent("c", eid, piks, false);
            JSONArray eventStats = new JSONArray();
            eventStats.put(eventPayload);

            MelvalorLogger.log(3000, "Notification", null, new Object[]{"Found ", test ? "test" : "", " experience [", eid, "], tracking click"});
            sendStats(eventStats, test);
        }

    }

    public final void sendStats(JSONArray stats, boolean test) {
        String statsString = stats.toString();
        MelvalorLogger.log(3000, "Context", null, new Object[]{"[", contextName, "] Tracking ", test ? "test" : "", " stats: ", statsString});

        // The context is registered with campaignTracker before the stat goes to the session.
        flushStats();
        sessionProvider.get().trackStat(statsString, test);
    }
}
