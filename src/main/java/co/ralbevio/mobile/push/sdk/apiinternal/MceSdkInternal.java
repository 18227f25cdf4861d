package co.ralbevio.mobile.push.sdk.apiinternal;

import co.ralbevio.mobile.push.sdk.attributes.AttributesClientImpl;
import co.ralbevio.mobile.push.sdk.attributes.QueuedAttributesClientImpl;
import co.ralbevio.mobile.push.sdk.util.MainThreadExecutor;

import java.util.concurrent.Executor;

/**
 * This is a place to keep internal SDK structures. The goal is to separate the MceSdk and its components.
 * Thus, if a {@link co.ralbevio.mobile.push.sdk.api} component needs to use an {@link co.ralbevio.mobile.push.sdk.apiinternal} operation,
 * it should do so using this class. The API class never keeps a direct reference to an Internal component.
 */
public final class MceSdkInternal {

    /**
     * One queued client is created and shared by every caller of getQueuedAttributesClient.
     */
    private static final QueuedAttributesClientInternal QUEUED_ATTRIBUTES_CLIENT = new QueuedAttributesClientImpl();

    private MceSdkInternal() {
        // hidden constructor
    }

    public static AttributesClientInternal getAttributesClient(Executor executor) {
        // Each call builds a new client; the given executor decides where its operations run.
        return new AttributesClientImpl(executor);
    }

    public static QueuedAttributesClientInternal getQueuedAttributesClient() {
        return QUEUED_ATTRIBUTES_CLIENT;
    }

    /**
     * Get attributes client with executor of main thread or not
     * @param runOnMainThread true or false
     * @return AttributesClientInternal
     */
    public static AttributesClientInternal getAttributesClient(boolean runOnMainThread) {
        // false falls back to the no-argument constructor, which uses the single-thread executor
        // shared across AttributesClientImpl instances.
        if(runOnMainThread)
            return new AttributesClientImpl(new MainThreadExecutor());
        else
            return new AttributesClientImpl();
    }
}
