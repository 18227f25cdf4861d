/*
 * Runs the SDK's main state machine. The static initialize() sets the started gate once, from the
 * main thread. The constructor builds its callback objects only when started, then calls
 * reloadState, which fetches every collaborator from ServiceLocator, attaches the callbacks
 * through weak references and posts applyConfig and tryMarkLaunch to the main thread. App-state
 * and connectivity callbacks drive resumeTracking and pauseTracking, and config fetches come back
 * through handleConfigResponse into applyConfig. Events are built by buildEventBase and queued on
 * eventSender, and send responses reach processEventResponses, which hands campaigns to
 * campaignManager. Nearly all state (running, disabled, configRequestId, testExperienceId) is
 * meant to be touched only on the main thread, which most methods assert.
 */
package unnamed;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.melvalor.android.internal.util.SafetyUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementation of the SDK.
 */
public final class MelvalorSdk extends MelvalorBase {

    public static final String TAG = "Melvalor";
    /**
     * Set to true only by initialize() after all its checks pass, and never cleared in this class.
     * Almost every method returns early while it is false.
     */
    public static volatile boolean started;
    // signals the SDK has been initialized
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Set by tryMarkLaunch and cleared by resetSdk, so the launch is handled at most once between
     * resets.
     */
    public boolean launched = false; // whether the app launch has been tracked

    // attributes to be merged into the next action event
    public JSONObject pendingAttributes = new JSONObject();

    // helper components
    public ConfigSource configStore;
    /**
     * All collaborator fields are assigned in reloadState and stay null if the SDK was not
     * started, which is why resetSdk and applyConfig null-check them.
     */
    public AppLifecycleManager lifecycle;
    public CampaignContext actionTracker;
    public ConfigRequester configRequester;
    /**
     * Id of the config request in flight. While it is non-null, fetchConfigIfNeeded starts no new
     * request. The config callbacks compare against it to drop stale results, and it is cleared on
     * each matching result and on reset.
     */
    public UUID configRequestId;
    public NetworkConnectivityMonitor sessionManager;
    public CampaignDispatcher campaignManager;
    public PushTokenManager messageManager;
    public EventQueue eventSender;
    public InAppMessageManager logger;

    /**
     * These listeners are final and held strongly here because collaborators receive them only as
     * WeakReference values. These fields are what keep them reachable for as long as this object
     * lives. They are null when the SDK was not started at construction.
     */
    public final AppLifecycleManager.AppStateListener lifecycleListener;
    public final ConfigRequester.SuccessCallback campaignListener;
    public final ConfigRequester.FailureCallback ignoredErrorListener;
    public final NetworkConnectivityMonitor.ConnectivityListener sessionListener;
    public final ConfigRequester.FailureCallback configErrorListener;
    public final ConfigRequester.ConfigSuccessListener configSuccessListener;

    public String userId;
    public String accountId;
    /**
     * running is set by startSdk and cleared by stopSdk. disabled comes from the "disable" config
     * key, or is forced to true when not started.
     */
    public volatile boolean running;
    public volatile boolean disabled;
    /**
     * Holds null, the literal "true" (all test campaigns), or a validated five-character
     * experience id. buildEventWithTestMessages copies it into events.
     */
    public String testExperienceId;
    /**
     * Pending task that clears testExperienceId after the configured timeout. It is null when no
     * timeout is scheduled.
     */
    public SafetyUtil.DelayedRunnable testTimeout;


    /**
     * Without a prior successful initialize(), it logs an error and leaves every listener null.
     * reloadState then marks the instance disabled, so all tracking entry points become no-ops.
     */
    public MelvalorSdk() {
        if(!started) {
            if(!initialized.get()) {
                SafetyUtil.logError(Integer.MAX_VALUE, "Melvalor initialize() must called in Application onCreate() before getInstance()", null, false);
            }

            lifecycleListener = null;
            configSuccessListener = null;
            configErrorListener = null;
            campaignListener = null;
            ignoredErrorListener = null;
            sessionListener = null;

        } else {

            lifecycleListener = new AppLifecycleManager.AppStateListener() {
                @Override
                public void onAppStateChanged(String nowIn, String wasIn) {
                    MelvalorSdk.this.onAppStateChanged(nowIn, wasIn);
                }
            };

            configSuccessListener = new ConfigRequester.ConfigSuccessListener() {
                @Override
                public void onSuccess(Object source, UUID withId, ConfigRequester.EventBatch sent,
                        JSONObject response) {
                    // Drops results from another requester or from a superseded request. For
                    // example, once resetSdk has set configRequestId to null, a late reply fails
                    // withId.equals(null) and is ignored.
                    SafetyUtil.assertMainThread();
                    if(source != configRequester || !withId.equals(configRequestId)) {
                        return;
                    }
                    // Cleared before handling so that the handling, or a later
                    // fetchConfigIfNeeded, can issue a new request.
                    configRequestId = null;
                    handleConfigResponse(sent, response, null);
                }
            };

            configErrorListener = new ConfigRequester.FailureCallback() {
                @Override
                public void onFailure(Object source, UUID withId, @Nullable ConfigRequester.EventBatch sent, Exception error) {
                    SafetyUtil.assertMainThread();
                    if(source != configRequester || !withId.equals(configRequestId)) {
                        return;
                    }
                    configRequestId = null;
                    handleConfigResponse(sent, null, error);
                }
            };

            campaignListener = new ConfigRequester.SuccessCallback() {
                @Override
                public void onSuccess(Object source, UUID withId, ConfigRequester.EventBatch sent,
                        JSONArray response) {
                    // Only responses from the event queue are processed. Each JSON array is the
                    // server's per-event results.
                    if(source != eventSender) {
                        return;
                    }
                    processEventResponses(response);
                }
            };

            // Event-send failures get no handling at this level. The object exists only so
            // eventSender has a failure callback reference.
            ignoredErrorListener = new ConfigRequester.FailureCallback() {
                @Override
                public void onFailure(Object source, UUID withId, @Nullable ConfigRequester.EventBatch sent, Exception error) {
                }
            };

            sessionListener = new NetworkConnectivityMonitor.ConnectivityListener() {
                @Override
                public void onConnectivityChanged(boolean isConnected) {
                    SafetyUtil.assertMainThread();
                    // When connectivity returns, tracking resumes and a config refresh is
                    // attempted. Losing connectivity triggers nothing here.
                    if(isConnected) {
                        resumeTracking();
                        fetchConfigIfNeeded();
                    }
                }
            };
        }

        // Runs in both branches so that configStore is always assigned and disabled is forced to
        // true when not started.
        reloadState();
    }

    public static void initialize() {
        // The flag is flipped before the thread and Application checks. Any later call is
        // therefore rejected here, even when the first call failed one of those checks.
        if(!initialized.compareAndSet(false, true)) {
            SafetyUtil.logError(Integer.MAX_VALUE, "Melvalor.initialize() can only be called once, and should be called in Application onCreate()", null, false);
            return;
        }
        if(Looper.myLooper() != SafetyUtil.mainLooper) {
            SafetyUtil.logError(Integer.MAX_VALUE, "Melvalor.initialize() called from non-main thread.  Should be called in Application onCreate()", null, false);
            return;
        }
        if(ServiceLocator.getApplication() == null) {
            SafetyUtil.logError(Integer.MAX_VALUE, "Melvalor cannot initialize, no Application provided", null, false);
            return;
        }

        MelvalorLogger.log(3000, TAG, null, "Initializing, v", "1.4.1");
        // Reached only from the main thread with an Application present. The line below it forces
        // the lifecycle component to exist.
        started = true;

        // Access the lifecycle component to force it to initialize.
        ServiceLocator.getLifecycle();
    }

    public static boolean isStarted() {
        return started;
    }

    @Override
    public void start(ClientConfig config) {
        // Converts the client config to JSON and hands it to startSdk, which does the work
        // asynchronously on the main thread.
        startSdk(ConfigSource.fromClientConfig(config));
    }

    @Override
    public synchronized void setUserId(@Nullable String userId) {
        // The value returned by StringUtils.trimWhitespace is what gets checked. "0" is rejected
        // with no state change, and an empty or null value clears both userId and accountId.
        // synchronized serializes concurrent callers.
        userId = StringUtils.trimWhitespace("userId", userId);
        if("0".equals(userId)) {
            MelvalorLogger.log(1000, TAG, null, "Ignoring attempt to set userId to \"0\".");
            return;
        }
        else if(!StringUtils.isNotEmpty(userId)) {
            userId = null;
            this.accountId = null;
            MelvalorLogger.log(3000, TAG, null, "Cleared userId and accountId");
        }
        this.userId = userId;

        // After the id changes, a push token update is posted to the main thread, where
        // messageManager is used.
        SafetyUtil.runOnMain(new SafetyUtil.SafeRunnable() {
            @Override
            public void doRun() {
                messageManager.sendTokenUpdate();
            }
        });
    }

    @Override
    public boolean handleIntent(Intent intent) {
        // Returns true as soon as the scheme starts with "evg", ignoring case, before the SDK
        // state or the URI shape is checked. The real handling runs later on the main thread.
        if(intent == null) {
            return false;
        }
        final Uri uri = intent.getData();
        if(uri == null || uri.getScheme() == null ||
                !uri.getScheme().toLowerCase(Charsets.LOCALE).startsWith("evg")) {
            return false;
        }
        SafetyUtil.runOnMain(new SafetyUtil.SafeRunnable() {
            @Override
            public void doRun() {
                if(!isStarted()) {
                    return;
                }
                // A URI with host "test" and exactly one path segment, e.g. host test and path
                // /AB12C, becomes setTestCampaign("AB12C", false). Any other shape, such as two
                // segments, shows an alert.
                if("test".equalsIgnoreCase(uri.getHost()) && uri.getPathSegments().size() == 1) {
                    setTestCampaign(uri.getLastPathSegment(), false);
                }
                else {
                    String alertMessage = "Unrecognized Uri: " + uri;
                    logger.showAlert("Melvalor Testing", alertMessage);
                }
            }
        });
        return true;
    }

    @Override
    public void acceptToken(final String token) {
        // Delegates straight to the push token manager, with no thread hop and no started check.
        messageManager.acceptToken(token);
    }

    public final void handleConfigResponse(@Nullable ConfigRequester.EventBatch sent, @Nullable JSONObject config, @Nullable Exception error) {
        // A missing EventBatch yields status 0, which falls through to the error branch below.
        int status = (sent == null) ? 0 : sent.statusCode;

        // The order matters. 304 wins first. 400 and 404 disable the SDK even when an error is
        // present. Any other error keeps the existing config. For example, a 404 with an exception
        // turns into {"disable":true}, and after saving, applyConfig calls disableSdk.
        if(status == 304) {
            // config is unchanged, only the update timestamp is stored
            MelvalorLogger.log(4000, TAG, null, "Config: not modified, setting updated timestamp only");
            // Nothing in the config changed, so applyConfig is not run on this path.
            configStore.save(new JSONObject(), 3);
            return;
        }
        else if(status == 400 || status == 404) {
            MelvalorLogger.log(1000, TAG, error, "Config: not found, disabling");
            config = new JSONObject();
            JsonUtil.put(config, "disable", Boolean.TRUE);
        }
        else if(error != null || sent == null) {
            MelvalorLogger.log(1000, TAG, error, "Config: update error, keeping existing config");
            return;
        }
        else {
            MelvalorLogger.log(3000, TAG, null, "Config: update success");
            if(config == null) {
                config = new JSONObject();
            }

            // The header map may be null, and only the first Last-Modified value is used. A date
            // that parses to null is simply not stored.
            List<String> modifiedHeaders = (sent.headers == null) ? null: sent.headers.get("Last-Modified");
            if(modifiedHeaders != null && !modifiedHeaders.isEmpty()) {
                Long lastModified = ErrorUtil.parseHttpDate(modifiedHeaders.get(0));
                if(lastModified != null) {
                    JsonUtil.put(config, "__lastModified", lastModified);
                }
            }

        }

        // applyConfig re-reads the store, so the saved config takes effect immediately.
        configStore.saveConfig(config, 3);
        applyConfig();
    }

    /**
     * Returns true only on the first foreground call after construction or reset. It returns false
     * when the SDK is not started, already launched, or in the background, and onAppStateChanged
     * relies on that false.
     */
    public final boolean tryMarkLaunch() {
        SafetyUtil.assertMainThread();
        if(!started || launched) {
            return false;
        }
        if("background".equals(lifecycle.getAppState())) {
            return false;
        }

        launched = true;
        configStore.markLaunch();
        fetchConfigIfNeeded();
        // A missing "trackLaunch" key reads as null and counts as false, so "App Launch" is
        // reported only when the key is explicitly true.
        Boolean flag = configStore.getBoolean("trackLaunch");
        if(flag != null && flag) {
            actionTracker.onNavigate("App Launch");
        }
        return true;
    }

    public final void resetSdk(final boolean clearData) {
        // The whole reset runs on the main thread: stop, clear state, reset each collaborator,
        // then reload.
        SafetyUtil.runOnMain(new SafetyUtil.SafeRunnable() {
            @Override
            public void doRun() {
                SafetyUtil.assertMainThread();
                stopSdk(clearData);
                MelvalorLogger.log(2000, TAG, null, "Resetting");

                launched = false;
                configRequestId = null;
                Storage.clear();

                // clearData=false, as used by startSdk, keeps the user id, account id and pending
                // attributes. true also drops them and turns logging off.
                if(clearData) {
                    userId = null;
                    accountId = null;
                    pendingAttributes = new JSONObject();
                    MelvalorLogger.setEnabled(false);
                }
                configStore.clear();
                
                // Each collaborator is null-checked because reloadState leaves them unset when the
                // SDK was not started.
                if(lifecycle != null) {
                    lifecycle.attachApplication();
                }
                if(sessionManager != null) {
                    sessionManager.reset();
                }
                if(configRequester != null) {
                    configRequester.reset();
                }
                if(eventSender != null) {
                    eventSender.initialize();
                }
                if(logger != null) {
                    logger.reset();
                }
                if(actionTracker != null) {
                    actionTracker.reset();
                }
                if(messageManager != null) {
                    messageManager.reinitialize();
                }
                if(campaignManager != null) {
                    campaignManager.reset();
                }

                Screen.resumeAll();
                // Re-fetches collaborators, reattaches listeners and posts applyConfig and
                // tryMarkLaunch. Since launched is now false, the launch is handled again.
                reloadState();
            }
        });
    }

    @Override
    public void setAttribute(final String name, @Nullable final String value) {
        // Only forwards. Name and value are validated later on the main thread.
        setAttributeAsync(name, value);
    }

    public void trackAction(String action, String contextId, @Nullable JSONObject data) {
        SafetyUtil.assertMainThread();

        // Skips silently when not started or disabled. Unlike trackPing, it does not require
        // running.
        if (shouldSkipTracking()) {
            return;
        }
        if (!StringUtils.isNotEmpty(action) || !StringUtils.isNotEmpty(contextId)) {
            MelvalorLogger.log(1000, TAG, null, "Action: Ignoring since incomplete: action ", action, " contextId ", contextId);
            return;
        }
        MelvalorLogger.log(3000, "Action", null, "[", action, "] contextId [", contextId, "]");
        // Null means no anon id is available, in which case buildEventBase has already logged.
        JSONObject event = buildEventWithTestMessages();
        if (event == null) {
            return; // build logs
        }

        JsonUtil.put(event, "action", action);
        JsonUtil.put(event, ".ri", contextId);

        // Pending attributes are consumed only once an event was actually built. If the build
        // returned null above, they stay pending for the next action. data is merged after them.
        if (pendingAttributes.length() > 0) {
            JsonUtil.merge(event, pendingAttributes);
            pendingAttributes = new JSONObject();
        }

        if (data != null) {
            JsonUtil.merge(event, data);
        }
        eventSender.addEvent(event);
    }

    /**
     * Builds a stat event marked ".se"="m". campaignResponse adds ".test"="true". No running check
     * is made.
     */
    public void trackStat(String statName, boolean campaignResponse) {
        SafetyUtil.assertMainThread();

        if (shouldSkipTracking()) {
            return;
        }
        if (!StringUtils.isNotEmpty(statName)) {
            return;
        }
        JSONObject event = buildEventBase();
        if (event == null) {
            return; // build logs
        }
        JsonUtil.put(event, ".cStat", statName);
        JsonUtil.put(event, ".se", "m");

        if(campaignResponse) {
            JsonUtil.put(event, ".test", "true");
        }
        eventSender.addEvent(event);
    }

    public void trackPing(String item, long duration) {
        SafetyUtil.assertMainThread();

        if (shouldSkipTracking()) {
            return;
        }
        // Zero or negative durations are dropped. For example, trackPing("item", 0) logs "invalid
        // 0ms item" and queues nothing.
        if (!StringUtils.isNotEmpty(item) || duration <= 0) {
            MelvalorLogger.log(2000, TAG, null, "Ping: Ignoring, invalid", Long.toString(duration), "ms ", item);
            return;
        }
        if (!running) {
            MelvalorLogger.log(2000, TAG, null, "Ping: Ignoring, Melvalor not started or in design mode", Long.toString(duration), "ms ", item);
            return;
        }
        JSONObject event = buildEventBase();
        if (event == null) {
            return; // build logs
        }
        JsonUtil.put(event, ".item", item);
        JsonUtil.put(event, ".top", duration);
        JsonUtil.put(event, ".se", "p");

        MelvalorLogger.log(3000, TAG, null, "Ping: sending ", Long.toString(duration), "ms ", item);
        eventSender.addEvent(event);
    }

    public boolean isDisabled() {
        return disabled;
    }

    @Override
    @Nullable
    public PushTokenTarget getTarget(Activity activity) {
        return Screen.getForActivity(activity);
    }

    /**
     * Builds the list as os name, bundle id, bundle version, then the SDK version string. Empty
     * values are left out rather than replaced, so positions shift. With an empty bundle id the
     * list is [Android, bundleVersion, sdkVersion].
     */
    public final ArrayList<String> buildConfigParams() {
        ArrayList<String> params = new ArrayList<>();
        ArrayList<String> missing = new ArrayList<>();

        String osName = "Android";
        if(StringUtils.isNotEmpty(osName)) {
            params.add(osName);
        }
        else {
            missing.add("os name");
        }
        String bundleId = AppInfo.getBundleId();
        if(StringUtils.isNotEmpty(bundleId)) {
            params.add(bundleId);
        } else {
            missing.add("bundle id");
        }
        String bundleVersion = AppInfo.getBundleVersion();
        if(StringUtils.isNotEmpty(bundleVersion)) {
            params.add(bundleVersion);
        } else {
            missing.add("bundle version");
        }
        // The SDK version literal is always appended last and never counted as missing.
        params.add("1.4.1");
        if(!missing.isEmpty()) {
            MelvalorLogger.log(1000, TAG, null, "Missing params for config request: ", missing.toString());
        }
        return params;
    }

    /**
     * Build the base JSONObject of an event to be sent to the server.
     */
    @Nullable
    public JSONObject buildEventBase() {
        // Only the anon id is mandatory. userId is sent when present and otherwise replaced by
        // "_anon"="true", accountId is sent under "company", and ".aaId" comes from the affinity
        // id that processEventResponses saves.
        SafetyUtil.assertMainThread();
        JSONObject event = new JSONObject();
        JsonUtil.put(event, ".mbv", "1.4.1");
        JsonUtil.put(event, ".on", "Android");
        String anonId = configStore.getAnonId();
        if(StringUtils.isNotEmpty(anonId)) {
            JsonUtil.put(event, ".anonId", anonId);
        }
        else {
            MelvalorLogger.log(1000, TAG, null, "Cannot build event, no anonId");
            return null;
        }
        String anonAffinityId = configStore.getString("__visitorAffinityId");
        if(StringUtils.isNotEmpty(anonAffinityId)) {
            JsonUtil.put(event, ".aaId", anonAffinityId);
        }
        String userId = this.userId;
        if(StringUtils.isNotEmpty(userId)) {
            JsonUtil.put(event, "userId", userId);
        }
        else {
            JsonUtil.put(event, "_anon", "true");
        }
        String account = this.accountId;
        if(StringUtils.isNotEmpty(account)) {
            JsonUtil.put(event, "company", account);
        }
        long timestamp = System.currentTimeMillis();
        if(timestamp > 0) {
            JsonUtil.put(event, "timestamp", timestamp);
        }
        String deviceName = EmulatorCheck.getDeviceModel();
        if(StringUtils.isNotEmpty(deviceName)) {
            JsonUtil.put(event, ".d", deviceName);
        }
        String osVersion = EmulatorCheck.getOsVersion();
        if(StringUtils.isNotEmpty(osVersion)) {
            JsonUtil.put(event, ".ov", osVersion);
        }
        String bundleId = AppInfo.getBundleId();
        String bundleVersion = AppInfo.getBundleVersion();
        // The app version is included only alongside a non-empty bundle id.
        if(StringUtils.isNotEmpty(bundleId)) {
            JsonUtil.put(event, ".an", bundleId);
            if(StringUtils.isNotEmpty(bundleVersion)) {
                JsonUtil.put(event, ".av", bundleVersion);
            }
        }
        return event;
    }

    /**
     * Build the base event, including the current test experience if any.
     */
    @Nullable
    public final JSONObject buildEventWithTestMessages() {
        // Requires the main thread because testExperienceId is read here. When all campaigns are
        // selected, ".testMessages" carries "true".
        SafetyUtil.assertMainThread();
        JSONObject event = buildEventBase();
        if(event == null) {
            return null;
        }
        else if(StringUtils.isNotEmpty(testExperienceId)) {
            JsonUtil.put(event, ".testMessages", testExperienceId);
        }
        return event;
    }

    /**
     * "none" or null clears, and "all" maps to "true", both matched case-insensitively, e.g. "ALL"
     * becomes "true". Anything else must pass validateExperienceId, or an alert is shown and
     * nothing changes. While disabled, the alert is replaced and no change is made.
     */
    public final void setTestCampaign(@Nullable String testId, boolean silentIfUnchanged) {
        SafetyUtil.assertMainThread();
        if(!started) {
            return;
        }
        String alert;
        boolean execute = true;
        testId = StringUtils.trimWhitespace("testId", testId);
        if(testId == null || "none".equals(testId.toLowerCase(Charsets.LOCALE))) {
            testId = null;
            alert = "Not including any test campaigns";
        } else if("all".equals(testId.toLowerCase(Charsets.LOCALE))) {
            testId = "true";
            alert = "Including all test campaigns";
        }
        else {
            String experienceId = validateExperienceId(testId);
            if(experienceId == null) {
                alert = "Ignoring invalid campaign experience: " + testId;
                execute = false;
            } else {
                alert = "Including specific campaign experience: " + experienceId;
                testId = experienceId;
            }
        }

        if(disabled) {
            // test campaigns are not applied while disabled
            alert = "Ignoring test campaigns, Melvalor is currently disabled.";
            execute = false;
        }

        // With silentIfUnchanged, an alert appears only when a non-null current id is being
        // cleared. stopSdk calls this with (null, true), so it alerts only if a test experience
        // was active.
        if(silentIfUnchanged && (testId == null || testId.equals(testExperienceId))) {
            if(testExperienceId != null && !testExperienceId.equals(testId)) {
                logger.showAlert("Melvalor Testing", alert);
            }
        }
        else {
            logger.showAlert("Melvalor Testing", alert);
        }
        if(!execute) {
            return;
        }

        // Any earlier timeout is cancelled even when the new id is null, so an old timer cannot
        // clear a newer choice.
        testExperienceId = testId;

        if(testTimeout != null) {
            testTimeout.cancel();
        }
        testTimeout = null;
        if(testId == null) {
            return;
        }

        // The timeout is read in seconds, e.g. 300 gives 300000 ms. A missing or non-positive
        // value keeps the experience until it is changed explicitly.
        Long timeoutSeconds = configStore.getLong("testExperienceTimeout");
        if(timeoutSeconds == null) {
            return;
        }
        long timeoutMillis = timeoutSeconds * 1000;
        if(timeoutMillis <= 0) {
            return;
        }

        // clears the test experience once the timeout has elapsed
        testTimeout = new SafetyUtil.DelayedRunnable(SafetyUtil.mainHandler, new SafetyUtil.SafeRunnable() {
            @Override
            public void doRun() {
                SafetyUtil.assertMainThread();
                // A null testTimeout means setTestCampaign already cancelled it, so this run does
                // nothing.
                if(testTimeout == null) {
                    return;
                }
                testTimeout.cancel();
                testTimeout = null;
                testExperienceId = null;
                logger.showAlert("Melvalor Testing", "No longer including any test campaigns.  Reopen URL to start again.");
            }
        });
        testTimeout.schedule(timeoutMillis);
    }

    public final void setAttributeAsync(final String name, @Nullable final String value) {
        SafetyUtil.runOnMain(new SafetyUtil.SafeRunnable() {
            @Override
            public void doRun() {
                SafetyUtil.assertMainThread();
                if (shouldSkipTracking()) {
                    return;
                }
                // Both inputs are trimmed on the main thread. Invalid names are logged and
                // dropped. A null value is stored as JSONObject.NULL so the next action explicitly
                // carries a null. Any other value goes through StringUtils.truncate with its name.
                // A repeated name overwrites the earlier pending value.
                final String nameFinal = StringUtils.trimWhitespace("name", name);
                final String valueFinal = StringUtils.trimWhitespace("value", value);
                if (!isAttributeNameValid(nameFinal)) {
                    MelvalorLogger.log(1000, TAG, null, "Ignoring invalid attribute: ", nameFinal, " ", valueFinal);
                } else if (valueFinal == null) {
                    JsonUtil.put(pendingAttributes, nameFinal, JSONObject.NULL);
                    MelvalorLogger.log(3000, TAG, null, "Clearing attribute ", nameFinal);
                } else {
                    String truncatedValue = StringUtils.truncate(nameFinal, valueFinal);
                    JsonUtil.put(pendingAttributes, nameFinal, truncatedValue);
                    MelvalorLogger.log(3000, TAG, null, "Setting attribute ", nameFinal, " to the value ", truncatedValue);
                }
            }
        });
    }

    public final void resumeTracking() {
        SafetyUtil.assertMainThread();

        if(!started) {
            return;
        }
        // The connectivity monitor is registered whenever the app is active, even while disabled
        // or not running, so connectivity changes can still trigger resumes.
        if("active".equals(lifecycle.getAppState())) {
            sessionManager.register();
        }
        if(disabled || !running) {
            return;
        }

        // Runs only when enabled and running. It covers upgrade detection, foreground
        // notification, screen pausing, push and in-app activation.
        trackAppUpgrade();
        actionTracker.onAppForeground();

        Screen.pauseAll();
        messageManager.activate();
        logger.start();

        if("active".equals(lifecycle.getAppState())) {
            // When an update is due, a fetch is started and sending is left unchanged in this
            // call. Otherwise queued events may be sent.
            if(configStore.isUpdateNeeded(3)) {
                fetchConfigIfNeeded();
            }
            else {
                eventSender.enableSending();
            }
        }
    }

    public final void processEventResponses(JSONArray responses) {
        SafetyUtil.assertMainThread();

        if(shouldSkipTracking()) {
            return;
        }
        // Responses arriving after stopSdk are ignored.
        if(!running) {
            MelvalorLogger.log(4000, "Events", null, "Ignoring response, Melvalor not started or in design mode");
            return;
        }
        doResponses:
        for(int i = 0; i < responses.length(); ++i) {
            JSONObject response = JsonUtil.optJSONObject(responses, i);
            if(response == null) {
                Object unexpected = JsonUtil.opt(responses, i);
                MelvalorLogger.log(1000, "Events", null, "Unexpected event class: ", (unexpected == null)? null : unexpected.getClass().getCanonicalName(), " in events: ", responses.toString());
                continue doResponses;
            }

            // The affinity id from any response is persisted, and later events carry it as
            // ".aaId".
            String responseAaId = JsonUtil.optString(response, "anonAffinityId");
            if(StringUtils.isNotEmpty(responseAaId)) {
                JSONObject delta = new JSONObject();
                JsonUtil.put(delta, "__visitorAffinityId", responseAaId);
                configStore.save(delta, 2);
            }

            Integer errorCode = JsonUtil.optInteger(response, "errorCode");
            String errorLabel;
            JSONArray validationErrors = JsonUtil.optJSONArray(response, "validationErrors");
            // Error code 4 skips the rest of that response, including its campaign responses.
            // Every other non-zero code is only logged, and its campaigns are still processed. For
            // example, code 3 logs "[busy]" and continues.
            if(errorCode != null && errorCode != 0) {
                switch (errorCode) {
                    case 1:
                        errorLabel = "missing encrypted user id parameter";
                        break;
                    case 2:
                        errorLabel = "invalid encrypted user id parameter";
                        break;
                    case 3:
                        errorLabel = "busy";
                        break;
                    case 5:
                        errorLabel = "invalid event";
                        break;
                    case 4:
                        // correction of anon id, no additional handling
                        MelvalorLogger.log(3000, "Events", null, "Response contained an anonymous id correction");
                        continue doResponses;
                    default:
                        errorLabel = errorCode.toString();
                        break;
                }

                if (validationErrors != null) {
                    MelvalorLogger.log(1000, "Events", null, "Response contained the error code [", errorLabel, "] with the validation errors: ", validationErrors.toString());
                } else {
                    MelvalorLogger.log(1000, "Events", null, "Response contained the error code [", errorLabel, "]");
                }
            }

            JSONArray campaignResponses = JsonUtil.optJSONArray(response, "campaignResponses");
            if(campaignResponses == null) {
                continue;
            }
            doCampaigns:
            for(int j = 0; j < campaignResponses.length(); ++j) {
                // Non-object entries are logged and skipped. Entries that CampaignMessage.fromJson
                // cannot turn into a campaign are skipped silently.
                JSONObject campaignResponse = JsonUtil.optJSONObject(campaignResponses, j);
                if(campaignResponse == null) {
                    Object unexpected = JsonUtil.opt(campaignResponses, j);
                    MelvalorLogger.log(2000, "Campaign", null, "Ignoring, found unexpected class: ", (unexpected == null)? null : unexpected.getClass().getCanonicalName());
                    continue doCampaigns;
                }

                CampaignMessage campaign = CampaignMessage.fromJson(campaignResponse);
                if(campaign == null) {
                    continue doCampaigns;
                }

                campaignManager.handleCampaign(campaign);
            }
        }
    }

    /**
     * Rejects null or empty names and any name in AnalyticsKeyFilter.reservedKeys. Each rejection
     * is logged.
     */
    public final boolean isAttributeNameValid(String name) {
        if(StringUtils.isNotEmpty(name)) {
            if(AnalyticsKeyFilter.reservedKeys.contains(name)) {
                MelvalorLogger.log(1000, TAG, null, "Attribute is invalid because it uses a reserved name: ", name);
                return false;
            }
        } else {
            MelvalorLogger.log(1000, TAG, null, "Attribute name must be a non-empty value");
            return false;
        }
        return true;
    }

    public final void reloadState() {
        // Assigned before the started check so that configStore is never null, even for an
        // instance that was not started.
        configStore = ServiceLocator.getConfigStore();
        if(!started) {
            // not initialized, stay disabled
            disabled = true;
            return;
        }

        // disabled changes only when the key is present. The log level is applied here as well,
        // before the collaborators are fetched.
        Object disable = configStore.get(Boolean.class, "disable", false);
        if(disable != null) {
            disabled = (Boolean) disable;
        }
        Object logLevel = configStore.get(Number.class, "logLevel", false);
        if(logLevel != null) {
            MelvalorLogger.setLevel(((Number) logLevel).intValue());
        }

        this.lifecycle = ServiceLocator.getLifecycle();
        this.actionTracker = ServiceLocator.getActionTracker();
        this.configRequester = ServiceLocator.getConfigRequester();
        this.sessionManager = ServiceLocator.getSessionManager();
        this.campaignManager = ServiceLocator.getCampaignDispatcher();
        this.eventSender = ServiceLocator.getEventQueue();
        this.messageManager = ServiceLocator.getPushTokenManager();
        this.logger = ServiceLocator.getInAppMessageManager();

        // Collaborators hold the listeners weakly. The final fields of this instance keep them
        // alive.
        this.lifecycle.stateListenerRef = new WeakReference<>(this.lifecycleListener);
        this.sessionManager.listener = new WeakReference<>(this.sessionListener);
        this.eventSender.successCallbackRef = new WeakReference<>(this.campaignListener);
        this.eventSender.failureCallbackRef = new WeakReference<>(this.ignoredErrorListener);

        // Posted so that applyConfig and tryMarkLaunch run on the main thread, whatever thread
        // reloadState was called from.
        SafetyUtil.runOnMain(new SafetyUtil.SafeRunnable() {
            @Override
            public void doRun() {
                applyConfig();
                tryMarkLaunch();
            }
        });
    }

    /**
     * Applies the stored config in order: log level, enable or disable, then collaborator config
     * reloads, request cancellation and ignorable activities. It ends with resumeTracking, which
     * does little beyond connectivity registration when disabled or not running.
     */
    public final void applyConfig() {
        SafetyUtil.assertMainThread();
        Integer level = configStore.getInteger("logLevel");
        if (level != null) {
            MelvalorLogger.setLevel(level);
        }
        Boolean disable = configStore.getBoolean("disable");
        if (disable != null) {
            if (disable) {
                disableSdk();
            } else {
                enableSdk();
            }
        }
        if(lifecycle != null) {
            lifecycle.loadConfig();
        }
        if(configRequester != null) {
            configRequester.cancelAll();
        }
        if(eventSender != null) {
            eventSender.loadConfig();
        }
        Screen.setIgnorableActivities(configStore.get(JSONArray.class, "ignorableClasses", false));
        if(messageManager != null) {
            messageManager.handleDisabled();
        }

        Boolean enableXboarding = configStore.getBoolean("enableManifestComponents");
        // Manifest components are flagged 1 when the config enables them or the app already has
        // them. For example, a null flag with hasManifestComponents() true gives 1.
        AppInfo.setManifestComponents((enableXboarding != null && enableXboarding) || AppInfo.hasManifestComponents() ? 1 : 0);

        resumeTracking();
    }

    public final void startSdk(final JSONObject config) {
        SafetyUtil.runOnMain(new SafetyUtil.SafeRunnable() {
            @Override
            public void doRun() {
                SafetyUtil.assertMainThread();
                if(!isStarted()) {
                    return;
                }
                // A second start is ignored until stopSdk clears running. An invalid config is
                // rejected without touching state.
                if(running) {
                    MelvalorLogger.log(2000, TAG, null, "Ignoring start request, already started");
                    return;
                }
                if(!configStore.isValid(config)) {
                    MelvalorLogger.log(1000, TAG, null, "Cannot start, invalid client configuration: ", config.toString());
                    return;
                }

                running = true;
                // resetSdk(false) keeps identity and pending attributes, and running is assigned
                // true once more after calling it. The client config is then saved with tag 1 and
                // applied.
                if (configStore.hasChanged(config)) {
                    // a different client configuration resets the state first
                    resetSdk(false);
                    running = true;
                }

                MelvalorLogger.log(3000, TAG, null, "Starting with client configuration: ", config.toString());
                configStore.saveConfig(config, 1);

                applyConfig();
            }
        });
    }

    public final void stopSdk(final boolean clearData) {
        SafetyUtil.runOnMain(new SafetyUtil.SafeRunnable() {
            @Override
            public void doRun() {
                SafetyUtil.assertMainThread();
                MelvalorLogger.log(2000, TAG, null, "Stopping");

                // The queue is persisted only if tracking was running before this stop. Held
                // campaigns are cleared, and the test campaign is cleared with an alert only if
                // one was active.
                final boolean wasRunning = running;
                running = false;
                pauseTracking();
                if(wasRunning && eventSender != null) {
                    eventSender.persistQueue();
                }
                campaignManager.clearAllHeld();
                setTestCampaign(null, true);
            }
        });
    }

    public final void pauseTracking() {
        SafetyUtil.assertMainThread();

        // Effects depend on state. For example, if the app goes to the background while running
        // and enabled: the monitor is unregistered, sending is disabled and the queue persisted,
        // but the logger is not shut down and the queue is not reset.
        if(!started) {
            return;
        }
        if("background".equals(lifecycle.getAppState())) {
            sessionManager.unregister();
        }
        if(!running || disabled || "background".equals(lifecycle.getAppState())) {
            eventSender.disableSending();
            if(running) {
                eventSender.persistQueue();
            }
        }
        // Shutdown happens only when not running or disabled. A disabled SDK also resets the event
        // queue and unregisters all campaigns.
        if(!running || disabled) {
            logger.shutdown();
        }
        if(disabled) {
            eventSender.reset();
            campaignManager.unregisterAll();
        }

        // These last steps run on every call, whatever the state.
        logger.stopTracking();

        messageManager.syncState();
        Screen.stopAll();

        actionTracker.onAppBackground();
    }

    public final void onAppStateChanged(String now, String was) {
        SafetyUtil.assertMainThread();
        if(!started) {
            return;
        }

        // On return from the background, tryMarkLaunch handles the first launch. When it returns
        // false because the launch is already marked, the launch mark and config check are still
        // done so every foreground counts.
        if("background".equals(was)) {
            if(!tryMarkLaunch()) {
                configStore.markLaunch();
                fetchConfigIfNeeded();
            }
            if(!disabled) {
                MelvalorLogger.log(4000, TAG, null, "Application entered foreground");
                Boolean flag = configStore.getBoolean("trackForeground");
                if (flag != null && flag) {
                    actionTracker.onNavigate("App Foreground");
                }
            }
        }
        // "inactive" pauses only when running and enabled. States other than the three listed
        // cause no resume or pause.
        switch (now) {
            case "active":
                resumeTracking();
                break;
            case "inactive":
                if(isRunningEnabled()) {
                    pauseTracking();
                }
                break;
            case "background":
                // "App Background" is reported, if configured, before pauseTracking disables
                // sending.
                if(!disabled) {
                    Boolean flag = configStore.getBoolean("trackBackground");
                    if (flag != null && flag) {
                        actionTracker.onNavigate("App Background");
                    }
                }
                pauseTracking();
                break;
        }
    }

    public final void disableSdk() {
        SafetyUtil.assertMainThread();
        // Both toggles return early when already in the requested state, so repeated config
        // applications do not re-pause or re-resume.
        if(disabled) {
            return;
        }
        disabled = true;
        MelvalorLogger.log(2000, TAG, null, "Melvalor is disabled.");
        pauseTracking();
    }

    public final void enableSdk() {
        SafetyUtil.assertMainThread();
        if(!disabled) {
            return;
        }
        disabled = false;

        MelvalorLogger.log(2000, TAG, null, "Melvalor has been re-enabled. May need to re-navigate",
                " to screens or relaunch app for full Melvalor functionality after being disabled.");
        resumeTracking();
    }

    /**
     * shouldSkipTracking ignores running, whereas isRunningEnabled and its alias isTrackingEnabled
     * require both running and enabled.
     */
    public boolean shouldSkipTracking() {
        return !started || disabled;
    }

    public boolean isRunningEnabled() {
        return running && !disabled;
    }

    public boolean isTrackingEnabled() {
        return isRunningEnabled();
    }

    public boolean isRunning() {
        return running;
    }

    public final void fetchConfigIfNeeded() {
        SafetyUtil.assertMainThread();
        if(!started) {
            return;
        }
        // A request is sent only when started, an update is due, a config exists, and no request
        // is in flight. The returned id is stored so that the callbacks can match it.
        if(!configStore.isUpdateNeeded(1) || !configStore.hasConfig() || configRequestId != null) {
            return;
        }

        MelvalorLogger.log(3000, TAG, null, "Config: update attempt");
        Long lastModified = configStore.getConfigTimestamp();
        ArrayList<String> params = buildConfigParams();
        if(params == null) {
            SafetyUtil.logError(1000, "Config: Need params for request", null, false);
            return;
        }
        // The listeners are passed as weak references, so the requester does not keep them alive.
        configRequestId = configRequester.requestConfig(params, lastModified, new WeakReference<>(configSuccessListener), new WeakReference<>(configErrorListener));
    }

    public final void trackAppUpgrade() {
        SafetyUtil.assertMainThread();
        // Runs at most once per version code, because the code is stored before the tracking flag
        // is checked. Turning "trackInstallUpgrade" on later therefore does not report an old
        // upgrade.
        if(!isTrackingEnabled()) {
            return;
        }
        Integer versionCode = AppInfo.getVersionCode();
        if (versionCode == null) {
            MelvalorLogger.log(2000, TAG, null, "Could not determine app version");
            return;
        }
        if (versionCode.equals(configStore.getInteger("__lastAppVersionCode"))) {
            // versionCode is known
            return;
        }
        Long lastUpdateTime = AppInfo.getLastUpdateTime();
        // When either timestamp is unknown, it returns without storing the version code, so
        // detection retries on the next resume.
        if(lastUpdateTime == null) {
            return;
        }
        Long firstInstallTime = AppInfo.getFirstInstallTime();
        if(firstInstallTime == null) {
            return;
        }

        JSONObject delta = new JSONObject();
        JsonUtil.put(delta, "__lastAppVersionCode", versionCode);
        configStore.save(delta, 2);
        Boolean trackUpgrade = configStore.getBoolean("trackInstallUpgrade");
        if (trackUpgrade == null || !trackUpgrade) {
            return;
        }
        // An update more than 1000 ms after first install counts as an upgrade. For example,
        // install 1000000 and update 1000500 is an install, while update 1005000 is an upgrade.
        if(lastUpdateTime > (firstInstallTime + 1000)) {
            actionTracker.onNavigate("App Upgrade");
        } else {
            actionTracker.onNavigate("App Install");
        }
    }


    /**
     * Accepts only an id that, after StringUtils.trimWhitespace, is exactly five alphanumeric
     * characters. For example, "AB12C" passes, while "AB12" and "AB-2C" return null and are
     * logged.
     */
    @Nullable
    public static String validateExperienceId(String experienceId) {
        experienceId = StringUtils.trimWhitespace("testExperienceId", experienceId);
        if(experienceId != null && experienceId.length() == 5 && StringUtils.isAlphanumeric(experienceId)) {
            return experienceId;
        }
        MelvalorLogger.log(2000, "Testing", null, "Invalid experience id: ", experienceId);
        return null;
    }
}
