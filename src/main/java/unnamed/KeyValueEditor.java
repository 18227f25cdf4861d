/*
 * Adds writes to Options2: a value stored under a typed key, either with no policy or with an
 * explicit OptionPolicy.
 */
package unnamed;

public interface KeyValueEditor extends Options2 {
    <ValueT> void setValue(Options2.Key<ValueT> key, @Nullable ValueT value);

    <ValueT> void setValueWithOptions(Options2.Key<ValueT> key, Options2.OptionPolicy optionPolicy, @Nullable ValueT value);
}
