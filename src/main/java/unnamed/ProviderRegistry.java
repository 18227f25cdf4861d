/*
 * Looks up DataProvider instances by name in a concurrent map that is filled only by the
 * constructor; DEFAULT_REGISTRY, returned by getInstance, holds the two default providers.
 */
package unnamed;

import com.google.common.annotations.VisibleForTesting;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 注册中心，负责所有提供者的注册和管理。
 *
 */
public final class ProviderRegistry {

    public static final ProviderRegistry DEFAULT_REGISTRY = new ProviderRegistry(new ProviderFactories.DefaultAdapterProvider(), ProviderFactories.DefaultProviderHolder.instance);
    public final ConcurrentMap<String, DataProvider> providers;

    @VisibleForTesting
    public ProviderRegistry(DataProvider... allProviders) {
        providers = new ConcurrentHashMap<>();
        // Keyed by getName(); a later provider with the same name replaces an earlier one.
        for (DataProvider provider : allProviders) {
            providers.put(provider.getName(), provider);
        }
    }

    public static ProviderRegistry getInstance() {
        return DEFAULT_REGISTRY;
    }

    /**
     * Returns null for a name that was never registered.
     */
    public DataProvider getProvider(String componentName) {
        return providers.get(componentName);
    }
}
