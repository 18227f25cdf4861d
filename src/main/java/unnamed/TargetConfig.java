package unnamed;

/**
 * Configuration options for the target name and class.
 */
public interface TargetConfig<T> extends DelegatingPreferences {

    /**
     * Option: camerax.core.target.name
     */
    Options2.Key<String> TARGET_NAME = Options2.Key.of("camerax.core.target.name", String.class);

    /**
     * Option: camerax.core.target.class
     */
    Options2.Key<Class<?>> TARGET_CLASS = Options2.Key.of("camerax.core.target.class", Class.class);

    /**
     * Returns the target name, or the given value if it is not set.
     */
    @Nullable
    default String getTargetName(@Nullable String valueIfMissing) {
        // Returns valueIfMissing only when TARGET_NAME is unset. Values are stored under these key
        // strings, so renaming a key loses existing entries.
        return retrieveOption(TARGET_NAME, valueIfMissing);
    }
}
