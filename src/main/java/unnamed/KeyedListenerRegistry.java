package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of {@link Converter}s grouped by key. Lookups walk the keys in their current order
 * and return what matches the requested input and output types.
 */
public class KeyedListenerRegistry {

    /**
     * One converter paired with the types it was registered under; lookups test these types, never
     * the converter itself.
     */
    public static class Registration<T, R> {

        public final Class<T> inputType;
        public final Class<R> outputType;

        public final Converter<T, R> converter;

        public Registration(Class<T> t, Class<R> r, Converter<T, R> converter) {
            inputType = t;
            outputType = r;
            this.converter = converter;
        }

        /**
         * Matches when the converter accepts the requested input and its output fits the requested
         * output. Example: an Object-to-String registration matches a request for Integer to
         * CharSequence.
         */
        public boolean matches(Class<?> matchT, Class<?> matchR) {
            return inputType.isAssignableFrom(matchT) &&
                    matchR.isAssignableFrom(outputType);
        }
    }

    public final List<String> keys = new ArrayList<>();
    public final Map<String, List<Registration<?, ?>>> registrations = new HashMap<>();

    /**
     * Registering the same converter twice stores two entries, so lookups return it twice.
     */
    public synchronized <T, R> void register(
            String key, Converter<T, R> converter, Class<T> inputType, Class<R> outputType) {
        List<Registration<?, ?>> collection = listFor(key);
        collection.add(new Registration<>(inputType, outputType, converter));
    }


    /**
     * Returns the converters whose types match, in key order. The list may be empty.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T, R> /*Not Null*/ List<Converter<T, R>> getListeners(Class<T> inputType, Class<R> outputType) {
        List<Converter<T, R>> listeners = new ArrayList<>();

        // Result order follows the key order, then registration order within each key.
        for (String key : keys) {
            List<Registration<?, ?>> collection = registrations.get(key);
            if (collection != null) {
                for (Registration<?, ?> reg : collection) {
                    if (reg.matches(inputType, outputType)) {
                        listeners.add((Converter<T, R>) reg.converter);
                    }
                }
            }
        }

        return listeners;
    }

    /**
     * Returns the registrations for the key, adding the key and an empty list when missing.
     */
    public final synchronized /*Non Null*/ List<Registration<?, ?>> listFor(String key) {
        // A key seen for the first time goes to the end of the order.
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List<Registration<?, ?>> collection = registrations.get(key);
        if (collection == null) {
            collection = new ArrayList<>();
            registrations.put(key, collection);
        }
        return collection;
    }

    /**
     * Returns the distinct output types of the matching registrations, in key order.
     */
    public synchronized <T, R> /*Not Null*/ List<Class<R>> getOutputTypes(Class<T> inputType, Class<R> outputType) {

        List<Class<R>> result = new ArrayList<>();
        for (String key : keys) {
            List<Registration<?, ?>> collection = registrations.get(key);
            if (collection != null) {
                for (Registration<?, ?> reg : collection) {
                    if (reg.matches(inputType, outputType)) {
                        // Each output type is added once, at its first match.
                        if (!result.contains(reg.outputType)) {
                            result.add((Class<R>) reg.outputType);
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Listed keys come first, in the given order. Unlisted keys follow in their previous relative
     * order. A listed key without registrations is kept and skipped by lookups.
     */
    public synchronized void reorderKeys(List<String> newOrder) {
        List<String> previous = new ArrayList<>(keys);
        keys.clear();
        for (String k : newOrder) {
            keys.add(k);
        }
        for (String k : previous) {
            if (!newOrder.contains(k)) {
                keys.add(k);
            }
        }
    }
}
