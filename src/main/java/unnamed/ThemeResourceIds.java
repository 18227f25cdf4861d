/*
 * Exposes four theme string resource ids as constants, copied from R once when the class is
 * initialised.
 */
package unnamed;

public final class ThemeResourceIds {
    public static final int THEME_ACCENT;
    public static final int THEME_DARK;
    public static final int THEME_DEFAULT;
    public static final int THEME_LIGHT;

    static {
        THEME_ACCENT = R.string.theme_accent;
        THEME_DARK = R.string.theme_dark;
        THEME_DEFAULT = R.string.theme_default;
        THEME_LIGHT = R.string.theme_light;
    }
}
