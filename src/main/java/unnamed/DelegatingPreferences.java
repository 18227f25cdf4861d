/*
 * Implements Options2 by forwarding. Each default method passes its arguments to the object
 * returned by delegate() and returns that object's result unchanged, so an implementer supplies
 * only delegate(). delegate() is called again for every operation, so if it starts returning a
 * different object, later reads and puts go there.
 */
package unnamed;

import java.util.Set;

public interface DelegatingPreferences extends Options2 {
    @Override
    default Set<Key<?>> keySet() {
        return delegate().keySet();
    }

    @Override
    @Nullable
    default <ValueT> ValueT get(Key<ValueT> paramKey) {
        return delegate().get(paramKey);
    }

    @Override
    default boolean contains(Options2.Key<?> paramKey) {
        return delegate().contains(paramKey);
    }

    @Override
    default Options2.OptionPolicy getPolicy(Options2.Key<?> paramKey) {
        return delegate().getPolicy(paramKey);
    }

    @Override
    @Nullable
    default <ValueT> ValueT getWithPolicy(Options2.Key<ValueT> paramKey, Options2.OptionPolicy paramOptionPolicy) {
        return delegate().getWithPolicy(paramKey, paramOptionPolicy);
    }

    @Override
    default void forEach(String paramString, Options2.OptionFilter paramOptionFilter) {
        delegate().forEach(paramString, paramOptionFilter);
    }

    @Override
    default Set<Options2.OptionPolicy> getPolicies(Options2.Key<?> paramKey) {
        return delegate().getPolicies(paramKey);
    }

    @Override
    @Nullable
    default <ValueT> ValueT put(Options2.Key<ValueT> paramKey, @Nullable ValueT paramValueT) {
        return delegate().put(paramKey, paramValueT);
    }

    /**
     * Must not return null, because every default method calls through the result without checking
     * it.
     */
    Options2 delegate();
}
