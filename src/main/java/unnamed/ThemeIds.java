package unnamed;

/**
 * Holds a string resource id, set once in the static initializer.
 */
public final class ThemeIds {
    public static final int themeId;

    static {
        themeId = R.string.theme_name;
    }
}
