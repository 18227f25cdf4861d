/*
 * Maps model classes to model loaders, backed by a Registry2 of factories and a per-class cache of
 * built loader lists. register and replace change the registry and clear the cache.
 * getModelLoadersForClass fills the cache lazily, and getModelLoaders narrows the cached list to
 * loaders that accept the given model. Cache access happens inside synchronized methods, while the
 * handles filtering runs outside the lock.
 */
package unnamed;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {
    /**
     * Entries stay valid only until the next register or replace, both of which clear the cache.
     */
    public final ModelLoaderCache cache = new ModelLoaderCache();

    public final Registry2 registry;

    public ModelLoaderRegistry(ObjectPool<List<Throwable>> throwableListPool) {
        this(new Registry2(throwableListPool));
    }

    public ModelLoaderRegistry(Registry2 registry) {
        this.registry = registry;
    }

    @SuppressWarnings("unchecked")
    public static <A> Class<A> classOf(A model) {
        // Uses the model's runtime class as the lookup key; a null model throws
        // NullPointerException.
        return (Class<A>) model.getClass();
    }

    public synchronized <Model, Data> void register(
            Class<Model> modelClass,
            Class<Data> dataClass,
            ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        registry.append(modelClass, dataClass, factory);
        // Clearing after the append makes the next lookup rebuild its list, so the new factory is
        // included.
        cache.clear();
    }

    public synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
        return registry.getDataClasses(modelClass);
    }

    public <A> List<ModelLoader<A, ?>> getModelLoaders(A model) {
        List<ModelLoader<A, ?>> modelLoaders = getModelLoadersForClass(classOf(model));

        if (modelLoaders.isEmpty()) {
            // The class has no loaders at all, so the exception carries only the model.
            throw new Registry.NoModelLoaderAvailableException(model);
        }

        int size = modelLoaders.size();
        // Starts as the shared empty list and allocates only on the first match, sized to the
        // loaders not yet examined. For example, with 5 loaders and a first match at index 2,
        // capacity is 3, which fits every remaining match.
        List<ModelLoader<A, ?>> filteredLoaders = Collections.emptyList();
        boolean isEmpty = true;
        for (int i = 0; i < size; i++) {
            ModelLoader<A, ?> loader = modelLoaders.get(i);
            if (loader.handles(model)) {
                if (isEmpty) {
                    filteredLoaders = new ArrayList<>(size - i);
                    isEmpty = false;
                }
                filteredLoaders.add(loader);
            }
        }

        if (filteredLoaders.isEmpty()) {
            // Loaders exist but none handles this model, so the exception also carries the
            // candidate list.
            throw new Registry.NoModelLoaderAvailableException(model, modelLoaders);
        }
        return filteredLoaders;
    }

    /**
     * The check and the put run under one lock, so put's duplicate check cannot trip here. The
     * cached list is an unmodifiable view, which stops callers from altering the shared copy.
     */
    public final synchronized <A> List<ModelLoader<A, ?>> getModelLoadersForClass(Class<A> modelClass) {
        List<ModelLoader<A, ?>> loaders = cache.get(modelClass);
        if (loaders == null) {
            loaders = Collections.unmodifiableList(registry.getLoaders(modelClass));
            cache.put(modelClass, loaders);
        }
        return loaders;
    }

    public synchronized <Model, Data> void replace(
            Class<Model> modelClass,
            Class<Data> dataClass,
            ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        List<ModelLoaderFactory<? extends Model, ? extends Data>> removed = registry.replace(modelClass, dataClass,
                factory);
        // Replaced factories are torn down before the cache is cleared.
        releaseAll(removed);
        cache.clear();
    }

    /**
     * Not synchronized; it only calls teardown on each factory in list order.
     */
    public final <Model, Data> void releaseAll(List<ModelLoaderFactory<? extends Model, ? extends Data>> factories) {
        for (ModelLoaderFactory<? extends Model, ? extends Data> factory : factories) {
            factory.teardown();
        }
    }

    /**
     * Backed by a plain HashMap with no locking of its own. The registry touches it only from its
     * synchronized methods.
     */
    public static class ModelLoaderCache {
        public final Map<Class<?>, CachedLoaders<?>> cachedModelLoaders = new HashMap<>();

        public void clear() {
            cachedModelLoaders.clear();
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public <Model> List<ModelLoader<Model, ?>> get(Class<Model> modelClass) {
            CachedLoaders<?> cachedLoaders = cachedModelLoaders.get(modelClass);
            // Null means nothing is cached for this class since the last clear, which tells the
            // caller to build the list.
            return cachedLoaders != null ? (List<ModelLoader<Model, ?>>) cachedLoaders.loaders : null;
        }

        public <Model> void put(Class<Model> modelClass, List<ModelLoader<Model, ?>> loaders) {
            // Refuses to overwrite: a second put for the same class with no clear in between
            // throws IllegalStateException.
            CachedLoaders<?> previous = cachedModelLoaders.put(modelClass,
                    new CachedLoaders<>(loaders));
            if (previous != null) {
                throw new IllegalStateException("Already cached loaders for model: " + modelClass);
            }
        }

        /**
         * Wrapper that carries a loader list together with its model type parameter inside the
         * untyped map.
         */
        public static class CachedLoaders<Model> {
            public final List<ModelLoader<Model, ?>> loaders;

            public CachedLoaders(List<ModelLoader<Model, ?>> loaders) {
                this.loaders = loaders;
            }
        }
    }
}
