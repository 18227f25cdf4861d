package unnamed;

/**
 * The value itself, or the given default when it is null.
 */
public final class StringDefaults {

    private StringDefaults() {
    }

    public static Object orDefault(Object value, Object defaultValue) {
        return value != null ? value : defaultValue;
    }
}
