package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * The in-app SDK's service locator: the Application handed in by init, and one lazily made instance
 * of each SDK component.
 */
public final class ServiceLocator {
    /** Makes its value on the first get() and keeps it. */
    public abstract static class Provider<T> {
        private T value;

        public abstract T create();

        public synchronized T get() {
            if (value == null) value = create();
            return value;
        }
    }

    public abstract static class Lazy<T> extends Provider<T> {
    }

    public static volatile Application application;

    private static final Lazy<ConfigSource> config = new Lazy<ConfigSource>() {
        public ConfigSource create() { return new ConfigSource(); }
    };
    private static final Lazy<MelvalorSdk> melvalor = new Lazy<MelvalorSdk>() {
        public MelvalorSdk create() { return new MelvalorSdk(); }
    };
    private static final Lazy<AppLifecycleManager> lifecycle = new Lazy<AppLifecycleManager>() {
        public AppLifecycleManager create() { return new AppLifecycleManager(); }
    };
    private static final Lazy<CampaignContext> campaignContext = new Lazy<CampaignContext>() {
        public CampaignContext create() { return new CampaignContext("Global"); }
    };
    private static final Lazy<ConfigRequester> requester = new Lazy<ConfigRequester>() {
        public ConfigRequester create() { return new ConfigRequester(); }
    };
    private static final Lazy<NetworkConnectivityMonitor> network = new Lazy<NetworkConnectivityMonitor>() {
        public NetworkConnectivityMonitor create() { return new NetworkConnectivityMonitor(); }
    };
    private static final Lazy<CampaignDispatcher> dispatcher = new Lazy<CampaignDispatcher>() {
        public CampaignDispatcher create() { return new CampaignDispatcher(); }
    };
    private static final Lazy<EventQueue> eventQueue = new Lazy<EventQueue>() {
        public EventQueue create() { return new EventQueue(); }
    };
    private static final Lazy<PushTokenManager> pushTokens = new Lazy<PushTokenManager>() {
        public PushTokenManager create() { return new PushTokenManager(); }
    };
    private static final Lazy<InAppMessageManager> messages = new Lazy<InAppMessageManager>() {
        public InAppMessageManager create() { return new InAppMessageManager(); }
    };

    public static Application getApplication() { return application; }

    public static Context getContext() { return application; }

    public static Context getAppContext() { return application; }

    public static ConfigSource getConfig() { return config.get(); }

    public static ConfigSource getConfigStore() { return config.get(); }

    public static ConfigSource getRemoteConfig() { return config.get(); }

    public static ConfigSource getSettings() { return config.get(); }

    public static ConfigSource getInstance() { return config.get(); }

    public static Provider<MelvalorSdk> getMelvalor() { return melvalor; }

    public static Provider<MelvalorSdk> getSdkProvider() { return melvalor; }

    public static Provider<MelvalorSdk> getSessionProvider() { return melvalor; }

    public static AppLifecycleManager getLifecycle() { return lifecycle.get(); }

    public static AppLifecycleManager getAppLifecycleManager() { return lifecycle.get(); }

    public static CampaignContext getCampaignContext() { return campaignContext.get(); }

    public static CampaignContext getActionTracker() { return campaignContext.get(); }

    public static MessageListener getMessageListener() { return campaignContext.get(); }

    public static ConfigRequester getConfigRequester() { return requester.get(); }

    public static NetworkConnectivityMonitor getSessionManager() { return network.get(); }

    public static CampaignDispatcher getCampaignDispatcher() { return dispatcher.get(); }

    public static EventQueue getEventQueue() { return eventQueue.get(); }

    public static PushTokenManager getPushTokenManager() { return pushTokens.get(); }

    public static InAppMessageManager getInAppMessageManager() { return messages.get(); }

    public static InAppMessageManager getMessageManager() { return messages.get(); }
}
