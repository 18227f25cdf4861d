/*
 * Keeps the current push token and the one it replaced, and queues a push-token-update event when
 * push is enabled in settings and the manager is registered. Tokens reach acceptToken from app
 * code or from a fetcher that createTokenFetcher builds by reflection, trying
 * FirebaseMessaging.getToken, then FirebaseInstanceId.getInstanceId, then
 * FirebaseInstanceId.getToken. acceptToken moves to the main thread, filters the token, shifts the
 * old token into previousToken and calls sendTokenUpdate, which clears previousToken once the
 * event is queued. activate, syncState and handleDisabled set or clear the registered flag from
 * settings and SDK state, and token state is read and changed on the main thread.
 */
package unnamed;

import androidx.annotation.Nullable;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.melvalor.android.internal.util.SafetyUtil;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Manages enqueuing Firebase Push Token Update events.
 */
public class PushTokenManager {

    public static final String TAG = PushTokenManager.class.getSimpleName();

    /**
     * Static, so every instance shares it; its create() yields one Firebase fetch strategy, or
     * null when none can be built.
     */
    private static final ServiceLocator.Lazy<Runnable> tokenFetcher = createTokenFetcher();

    /**
     * Read by isPushEnabled for usePushNotifications; fetchTokenIfAllowed reads
     * allowPushTokenFetch from ServiceLocator.getSettings() directly rather than from this field.
     */
    private ConfigSource settings;

    private EventQueue eventTracker;

    /**
     * Set true only by activate and false by deactivate; acceptToken and sendTokenUpdate do
     * nothing while it is false.
     */
    private boolean registered;

    /**
     * The token replaced by the last accepted one, kept until an update event carries it; while
     * non-null, activate sends an update even when already registered.
     */
    private String previousToken;

    /**
     * Latest accepted token; while null, activate tries an automatic fetch.
     */
    private String pushToken;

    public PushTokenManager() {
        initDependencies();
    }

    /**
     * Resolves getInstance, getToken and Task.addOnSuccessListener once; if any lookup throws,
     * null is returned so createTokenFetcher falls back to the FirebaseInstanceId paths.
     */
    private static Runnable createMessagingFetcher(final Class<?> clz) {
        try {
            final Method getInstance = clz.getDeclaredMethod("getInstance");
            final Method getToken = clz.getDeclaredMethod("getToken");
            // Holds the task from the latest run; the listener handler returns it as its
            // invocation result.
            final AtomicReference<Object> task = new AtomicReference<>(null);
            // One listener proxy serves every run of the returned runnable.
            final Object listener = Proxy.newProxyInstance(
                    OnSuccessListener.class.getClassLoader(),
                    new Class<?>[]{OnSuccessListener.class},
                    (proxy, method, args) -> {
                        try {
                            // Only onSuccess is handled; a call to any other method on the proxy
                            // lands in the catch and is logged.
                            if (!"onSuccess".equals(method.getName())) {
                                throw new RuntimeException("Unexpected method name: " + method.getName());
                            }

                            // For this path the task result is the token string itself.
                            final String token = (String) args[0];
                            ServiceLocator.getMelvalor().get().acceptToken(token);
                        } catch (final Exception ex) {
                            MelvalorLogger.log(2000, PushTokenManager.TAG, null, "Unable to fetch Firebase token via FirebaseMessaging.getInstance().getToken().addOnSuccessListener(...)." +
                                    "Please see Melvalor.setFirebaseToken method doc on when to additionally call the method to ensure timely token updates.");
                        }

                        return task.get();
                    });

            // Resolved eagerly so a missing method also makes this factory return null instead of
            // failing on each run.
            final Method addOnSuccessListener = Task.class.getDeclaredMethod("addOnSuccessListener", OnSuccessListener.class);

            // Each run starts a new token request; failures while invoking are logged, not thrown.
            return () -> {
                try {
                    final Object instance = getInstance.invoke(null);
                    final Object localTask = getToken.invoke(instance);
                    // Stored before the listener is attached so the proxy's return value refers to
                    // this run's task.
                    task.set(localTask);
                    addOnSuccessListener.invoke(localTask, listener);
                } catch (final Exception ex) {
                    MelvalorLogger.log(2000, PushTokenManager.TAG, null, "Unable to fetch Firebase token via FirebaseMessaging.getInstance().getToken().addOnSuccessListener(...)." +
                            "Please see Melvalor.setFirebaseToken method doc on when to additionally call the method to ensure timely token updates.");
                }
            };
        } catch (final Exception ex) {
            // Can safely ignore
            return null;
        }
    }

    /**
     * Same listener-proxy pattern as createMessagingFetcher, but getInstanceId yields an
     * InstanceIdResult whose token is read through a reflected getToken; a missing
     * InstanceIdResult class or method makes this return null.
     */
    private static Runnable createInstanceIdFetcher(final Class<?> clz) {
        try {
            final Method getInstance = clz.getDeclaredMethod("getInstance");
            final Method getInstanceId = clz.getDeclaredMethod("getInstanceId");
            final Class<?> instanceIdResultClazz = Class.forName("com.google.firebase.iid.InstanceIdResult");
            final Method getToken = instanceIdResultClazz.getDeclaredMethod("getToken");
            final AtomicReference<Object> task = new AtomicReference<>(null);
            final Object listener = Proxy.newProxyInstance(
                    OnSuccessListener.class.getClassLoader(),
                    new Class<?>[]{OnSuccessListener.class},
                    (proxy, method, args) -> {
                        try {
                            if (!"onSuccess".equals(method.getName())) {
                                throw new RuntimeException("Unexpected method name: " + method.getName());
                            }

                            final Object instanceIdResult = args[0];
                            // Reflective read because InstanceIdResult is only reached through
                            // Class.forName.
                            final String token = (String) getToken.invoke(instanceIdResult);
                            ServiceLocator.getMelvalor().get().acceptToken(token);
                        } catch (final Exception ex) {
                            MelvalorLogger.log(2000, PushTokenManager.TAG, null, "Unable to fetch Firebase token via FirebaseInstanceId.getInstance().getInstanceId()" +
                                    ".addOnSuccessListener(...)." +
                                    "Please see Melvalor.setFirebaseToken method doc on when to additionally call the method to ensure timely token updates.");
                        }

                        return task.get();
                    });

            final Method addOnSuccessListener = Task.class.getDeclaredMethod("addOnSuccessListener", OnSuccessListener.class);

            return () -> {
                try {
                    final Object instance = getInstance.invoke(null);
                    final Object localTask = getInstanceId.invoke(instance);
                    task.set(localTask);
                    addOnSuccessListener.invoke(localTask, listener);
                } catch (final Exception ex) {
                    MelvalorLogger.log(2000, PushTokenManager.TAG, null, "Unable to fetch Firebase token via FirebaseInstanceId.getInstance().getInstanceId()" +
                            ".addOnSuccessListener(...)." +
                            "Please see Melvalor.setFirebaseToken method doc on when to additionally call the method to ensure timely token updates.");
                }
            };
        } catch (final Exception ex) {
            // Can safely ignore
            return null;
        }
    }

    /**
     * Last fallback: getToken here returns the token string at once rather than a task, so the
     * call is wrapped to run through SafetyUtil.runInBackground; null if either method is absent.
     */
    private static Runnable createGetTokenFetcher(final Class<?> clz) {
        try {
            final Method getToken = clz.getDeclaredMethod("getToken");
            final Method getInstance = clz.getDeclaredMethod("getInstance");
            final SafetyUtil.SafeRunnable fetch = new SafetyUtil.SafeRunnable() {
                @Override
                public void doRun() {
                    try {
                        final Object instance = getInstance.invoke(null);
                        final String token = (String) getToken.invoke(instance);
                        ServiceLocator.getMelvalor().get().acceptToken(token);
                    } catch (final Exception ex) {
                        MelvalorLogger.log(2000, PushTokenManager.TAG, null, "Unable to fetch Firebase token via FirebaseInstanceId.getInstance().getToken(). " +
                                "Please see Melvalor.setFirebaseToken method doc on when to additionally call the method to ensure timely token updates.");
                    }
                }
            };
            // Each run schedules one background fetch and returns immediately.
            return () -> SafetyUtil.runInBackground(fetch);
        } catch (final Exception ex) {
            // Can safely ignore
            return null;
        }
    }

    private static ServiceLocator.Lazy<Runnable> createTokenFetcher() {
        return new ServiceLocator.Lazy<Runnable>() {
            @Override
            @Nullable
            public Runnable create() {
                try {
                    // The comparison only forces FirebaseMessaging to be referenced; the empty
                    // body is intended.
                    if (FirebaseMessaging.INSTANCE_ID_SCOPE == null) {
                        // Referencing the class checks that Firebase Messaging is available
                    }
                } catch (final Exception ex) {
                    MelvalorLogger.log(3000, PushTokenManager.TAG, null, "Class FirebaseMessaging not found. " +
                            "If you are using a newer/different version of Firebase: Please see Melvalor.setFirebaseToken method doc on when to additionally call the method to ensure timely token updates.");
                    // A null fetcher makes fetchTokenIfAllowed a no-op, so tokens then arrive only
                    // through acceptToken calls from elsewhere.
                    return null;
                }

                final Runnable messagingRunnable = createMessagingFetcher(FirebaseMessaging.class);
                if (messagingRunnable != null) {
                    return messagingRunnable;
                }

                try {
                    // Throws when FirebaseInstanceId is absent; the catch below then leads to the
                    // final log and null.
                    final Class<?> clz = Class.forName("com.google.firebase.iid.FirebaseInstanceId");

                    final Runnable instanceIdRunnable = createInstanceIdFetcher(clz);
                    if (instanceIdRunnable != null) {
                        return instanceIdRunnable;
                    }

                    final Runnable getTokenRunnable = createGetTokenFetcher(clz);
                    if (getTokenRunnable != null) {
                        return getTokenRunnable;
                    }
                } catch (final Exception ex) {
                    // Can safely ignore
                }

                MelvalorLogger.log(2000, PushTokenManager.TAG, null, "Unable to automatically fetch Firebase token. " +
                        "Please see Melvalor.setFirebaseToken method doc on when to additionally call the method to ensure timely token updates.");

                return null;
            }
        };
    }

    /**
     * Refreshes settings and eventTracker from ServiceLocator; tokens and registration are left as
     * they are.
     */
    public void reinitialize() {
        SafetyUtil.assertMainThread();

        initDependencies();
    }

    /**
     * Example: first call with push enabled and no tokens sets registered, calls sendTokenUpdate
     * (which returns early since both tokens are null), then starts a fetch if allowed.
     */
    public void activate() {
        SafetyUtil.assertMainThread();

        // Disabled push also drops both tokens, so a later activate starts fresh.
        if (!isPushEnabled()) {
            deactivate(true);
            return;
        }

        final boolean wasRegistered = registered;
        registered = true;
        // Resends when newly registered, or when a replaced token has not yet been reported.
        if (!wasRegistered || previousToken != null) {
            sendTokenUpdate();
        }
        if (pushToken == null) {
            fetchTokenIfAllowed();
        }
    }

    /**
     * false keeps both tokens so a later activate can resend them; true forgets them.
     */
    private void deactivate(boolean pushDisabled) {
        SafetyUtil.assertMainThread();

        registered = false;
        if (pushDisabled) {
            pushToken = null;
            previousToken = null;
        }
    }

    /**
     * A disabled SDK drops the tokens; one that is merely not running only unregisters.
     */
    public void syncState() {
        SafetyUtil.assertMainThread();

        final MelvalorSdk melvalor = ServiceLocator.getMelvalor().get();
        if (melvalor.isDisabled()) {
            deactivate(true);
        } else if (!melvalor.isRunning()) {
            deactivate(false);
        }
    }

    /**
     * Empty or null values return at once. The remaining checks run inside the SafetyUtil.runOnMain
     * callback, so registration state is read there rather than at call time.
     */
    public void acceptToken(final String candidateValue) {
        if (!StringUtils.isNotEmpty(candidateValue)) {
            return;
        }

        final String token = candidateValue;
        // Shortened form for logs: "abcdef" gives "abcd...", "ab" gives "ab...".
        final String tokenPartial = token.substring(0, Math.min(token.length(), 4)) + "...";
        SafetyUtil.runOnMain(new SafetyUtil.SafeRunnable() {
            @Override
            public void doRun() {
                SafetyUtil.assertMainThread();

                // Checked inside the callback, so an unregister queued before this runnable wins.
                if (!registered) {
                    return;
                }

                if (!isValidToken(token)) {
                    return;
                }

                // Re-delivering the current token produces no event.
                if (token.equals(pushToken)) {
                    return;
                }

                // Passes the shortened token only for log messages.
                if (!canAcceptToken(tokenPartial)) {
                    return;
                }

                // On first acceptance previousToken becomes null; on a change it holds the old
                // token so the event reports both.
                previousToken = pushToken;
                pushToken = token;

                MelvalorLogger.log(3000, TAG, null, "Accepting token: " + tokenPartial);

                sendTokenUpdate();
            }
        });
    }

    /**
     * Only unregisters when currently registered and push has been turned off, clearing both
     * tokens.
     */
    public void handleDisabled() {
        SafetyUtil.assertMainThread();

        if (registered && !isPushEnabled()) {
            deactivate(true);
        }
    }

    private void initDependencies() {
        settings = ServiceLocator.getSettings();
        eventTracker = ServiceLocator.getEventQueue();
    }

    /**
     * Rejects empty values and the two literal values below.
     */
    private boolean isValidToken(final String token) {
        return StringUtils.isNotEmpty(token)
                && !token.equals("MESSENGER")
                && !token.equals("AP");
    }

    /**
     * Needs allowPushTokenFetch explicitly true; a missing setting counts as false.
     */
    private void fetchTokenIfAllowed() {
        final Boolean allowPushTokenFetch = ServiceLocator.getSettings().getBoolean("allowPushTokenFetch");
        if (allowPushTokenFetch == null || !allowPushTokenFetch) {
            return;
        }

        final Runnable fetcher = tokenFetcher.get();
        if (fetcher != null) {
            fetcher.run();
        }
    }

    /**
     * Queues the event only when push is enabled, registered and at least one token is set.
     */
    public void sendTokenUpdate() {
        SafetyUtil.assertMainThread();

        if (!isPushEnabled()) {
            return;
        }

        if (!registered) {
            return;
        }

        if (pushToken == null && previousToken == null) {
            return;
        }

        // With no event base nothing is queued and previousToken stays pending for the next send.
        final MelvalorSdk instance = ServiceLocator.getMelvalor().get();
        final JSONObject eventBase = instance.buildEventBase();
        if (eventBase == null) {
            return;
        }

        // Example: pushToken "B" and previousToken "A" give {"GCM":{"token":"B","previous":"A"}};
        // a null token is omitted.
        final JSONObject gcm = new JSONObject();
        final JSONObject token = new JSONObject();

        if (pushToken != null) {
            JsonUtil.put(token, "token", pushToken);
        }

        if (previousToken != null) {
            JsonUtil.put(token, "previous", previousToken);
        }

        JsonUtil.put(gcm, "GCM", token);

        // The nested object is stored as its JSON string, not as an object.
        JsonUtil.put(eventBase, "_ptu", gcm.toString());
        JsonUtil.put(eventBase, ".se", "ptu");

        MelvalorLogger.log(3000, TAG, null, "Firebase push token update event");
        eventTracker.addEvent(eventBase);
        // Cleared after queuing so later updates carry only the current token until it changes
        // again.
        previousToken = null;
    }

    /**
     * A missing usePushNotifications setting counts as disabled.
     */
    private boolean isPushEnabled() {
        SafetyUtil.assertMainThread();

        final Boolean use = this.settings.getBoolean("usePushNotifications");
        return use != null && use;
    }

    /**
     * Refuses the token when there is no context, when notifications are off, or on API 33 and
     * later when POST_NOTIFICATIONS is not granted (checkPermission returns 0 when granted).
     */
    private boolean canAcceptToken(String token) {
        final Context context = ServiceLocator.getContext();
        if (context == null) {
            MelvalorLogger.log(2000, TAG, null, "No Application (SDK not initialized appropriately), cannot accept token: " + token);
            return false;
        }
        NotificationManager NM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int sdkInt = Build.VERSION.SDK_INT;
        final int TIRAMISU_SDK_INT = Build.VERSION_CODES.TIRAMISU;

        if (!NM.areNotificationsEnabled()) {
            MelvalorLogger.log(4000, TAG, null, "Notifications not enabled, cannot accept token: " + token);
            return false;
        }

        // Below API 33 that permission does not exist, so only areNotificationsEnabled applies.
        if (sdkInt >= TIRAMISU_SDK_INT)
        {
            // Check explicitly for Android 13+ ("TIRAMISU" internal codename for 13)
            if(context.checkPermission("android.permission.POST_NOTIFICATIONS",
                    android.os.Process.myPid(), android.os.Process.myUid()) != 0) {
                MelvalorLogger.log(4000, TAG, null, "Permission not granted, cannot accept token: " + token);
                return false;
            }
        }

        return true;
    }
}
