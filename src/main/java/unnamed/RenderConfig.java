/*
 * Holds process-wide rendering settings plus lazily created networking singletons. Tracing calls
 * do nothing unless traceEnabled is set; when it is, each thread records its sections in its own
 * TraceSections. getNetworkFetcher builds the fetcher once and wires in the cache from
 * getNetworkCache, which returns null when caching is disabled.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class RenderConfig {
    public static boolean traceEnabled = false;
    public static ThreadLocal<TraceSections> sectionTracers;
    public static boolean networkCacheEnabled = true;
    public static RenderMode renderMode = RenderMode.AUTOMATIC;
    public static volatile NetworkFetcher networkFetcher;
    public static volatile NetworkCache networkCache;
    public static boolean asyncUpdatesEnabled = true;
    public static ResourceLoader fetcherFactory;
    public static boolean legacyEnabled = false;
    public static CacheDirProvider cacheDirProvider;

    public static void beginSection(String section) {
        if (!traceEnabled) {
            return;
        }
        getSectionTracer()
                .begin(section);
    }

    /**
     * Returns 0 when tracing is off, otherwise whatever the tracer reports for the ended section.
     */
    public static float endSection(String section) {
        if (!traceEnabled) {
            return 0f;
        }
        return getSectionTracer()
                .end(section);
    }

    public static RenderMode getRenderMode() {
        return renderMode;
    }

    public static boolean isAsyncUpdatesEnabled() {
        return asyncUpdatesEnabled;
    }

    /**
     * Creates a tracer for the calling thread on first use; sectionTracers itself has to be
     * assigned before this runs.
     */
    public static TraceSections getSectionTracer() {
        TraceSections traceSections = sectionTracers.get();
        if (traceSections == null) {
            traceSections = new TraceSections();
            sectionTracers
                    .set(traceSections);
        }
        return traceSections;
    }

    public static boolean isTraceEnabled() {
        return traceEnabled;
    }

    public static File getNetworkCacheDir(Context context) {
        return new File(context.getCacheDir(), "lottie_network_cache");
    }

    @Nullable
    public static NetworkCache getNetworkCache(final Context context) {
        if (!networkCacheEnabled) {
            return null;
        }
        final Context appContext = context.getApplicationContext();
        // Double-checked creation: the volatile field publishes the instance to other threads, and
        // the lock stops two threads from both creating one.
        if (networkCache == null) {
            synchronized (NetworkCache.class) {
                if (networkCache == null) {
                    // A supplied cacheDirProvider takes precedence. Otherwise the directory is
                    // computed lazily under the cache dir of the application context captured
                    // above.
                    networkCache = new NetworkCache(cacheDirProvider != null ? cacheDirProvider : () -> getNetworkCacheDir(appContext));
                }
            }
        }
        return networkCache;
    }

    public static NetworkFetcher getNetworkFetcher(Context context) {
        if (networkFetcher == null) {
            synchronized (NetworkFetcher.class) {
                if (networkFetcher == null) {
                    // The settings are read only at the first call, so a later change to
                    // networkCacheEnabled or fetcherFactory does not affect an existing fetcher;
                    // the cache passed in is null if caching was disabled at that first call.
                    networkFetcher = new NetworkFetcher(getNetworkCache(context), fetcherFactory != null ? fetcherFactory : new HttpFetcher());
                }
            }
        }
        return networkFetcher;
    }
}
