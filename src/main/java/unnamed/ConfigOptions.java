package unnamed;

import com.google.auto.value.AutoValue;

import java.util.Set;

/**
 * Key-value options, each of them set under an {@link OptionPolicy}.
 */
public interface ConfigOptions {

  /** Base class for keys against which options can be set. */
  @AutoValue
  abstract class Key<T> {

    /**
     * Same as create with no default value.
     */
    public static <T> Key<T> of(String name, Class<?> type) {
      return create(name, type, /* defaultValue= */ null);
    }

    /**
     * type is a Class<?> rather than a Class<T>, so the compiler does not check that it matches T.
     */
    public static <T> Key<T> create(
        String name, Class<?> type, @Nullable Object defaultValue) {
      return new AutoValue_ConfigOptions_Key<>(name, (Class<T>) type, defaultValue);
    }

    /** The name of the setting. */
    public abstract String getName();

    /** The optional default value. Can be null for no default. */
    @Nullable
    public abstract Object getDefaultValue();

    /** The type for the value for this setting. */
    public abstract Class<T> getType();
  }

  /**
   * Returns true when both policies are {@link OptionPolicy#ALWAYS_OVERRIDE} or both are
   * {@link OptionPolicy#REQUIRED}.
   */
  static boolean arePoliciesCompatible(OptionPolicy policy1, OptionPolicy policy2) {
    if ((policy1 == OptionPolicy.ALWAYS_OVERRIDE && policy2 == OptionPolicy.ALWAYS_OVERRIDE)) {
      return true;
    }

    if (policy1 == OptionPolicy.REQUIRED && policy2 == OptionPolicy.REQUIRED) {
      return true;
    }

    // Any other pair is incompatible, including OPTIONAL with OPTIONAL and any mixed pair.
    return false;
  }

  /**
   * Starts from the base options and inserts every option of the overriding ones with its policy.
   * Returns an empty set when both are null.
   */
  static ConfigOptions merge(@Nullable ConfigOptions overridingOptions, @Nullable ConfigOptions baseOptions) {

    // Returns the empty set only when both are null. If just one is null, the result holds the
    // other's options.
    if (overridingOptions == null && baseOptions == null) {
      return ImmutableConfigOptions.empty();
    }

    // With no base, the builder starts empty, so the result holds only the overriding options.
    MutableConfigOptions builder = baseOptions != null ? MutableConfigOptions.from(baseOptions) : MutableConfigOptions.create();

    if (overridingOptions != null) {
      // Each overriding key is inserted with its own policy. insertOption decides what happens
      // when the base already has that key.
      for (Key<?> key : overridingOptions.keySet()) {
        builder.insertOption(
            key, overridingOptions.getPolicy(key), overridingOptions.get(key));
      }
    }

    // Returns an ImmutableConfigOptions built from the builder, never the builder itself.
    return ImmutableConfigOptions.from(builder);
  }

  /** Policies under which an option can be set. */
  enum OptionPolicy {
    ALWAYS_OVERRIDE,
    REQUIRED,
    OPTIONAL
  }

  /** A predicate for settings keys. */
  interface OptionFilter {

    /** Whether the given key matches. */
    boolean matches(Key<?> key);
  }

  /** Returns the keys for values that have been set. */
  Set<Key<?>> keySet();

  /**
   * Returns the value for a given key.
   *
   * @param key The option key.
   * @return The requested configuration value, or null.
   */
  @Nullable
  <ValueT> ValueT get(Key<ValueT> key);

  /**
   * Returns the value for a given key, or the given default value.
   *
   * @param key The option key.
   * @param defaultValue The value used when no value is found.
   */
  @Nullable
  <ValueT> ValueT getOrDefault(Key<ValueT> key, @Nullable ValueT defaultValue);

  /**
   * Returns the <code>OptionPolicy</code> for a given <code>key</code>.
   *
   * @param key The option key.
   */
  OptionPolicy getPolicy(Key<?> key);

  /**
   * @param key The option key.
   * @return true if there is an option set with this <code>key</code>.
   */
  boolean contains(Key<?> key);

  /**
   * Returns the value for a given key under the given policy.
   *
   * @param key The option key.
   * @param policy The option policy.
   */
  @Nullable
  <ValueT> ValueT getWithPolicy(Key<ValueT> key, OptionPolicy policy);

  /**
   * Visits the keys that match the filter.
   *
   * @param prefix String prefix.
   * @param filter Predicate for filtering keys.
   */
  void forEach(String prefix, OptionFilter filter);

  Set<OptionPolicy> getPolicies(Key<?> key);
}
