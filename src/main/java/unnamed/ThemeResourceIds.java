package unnamed;

public final class ThemeResourceIds {
    public static final int THEME_ACCENT;
    public static final int THEME_DARK;
    public static final int THEME_DEFAULT;
    public static final int THEME_LIGHT;

    static {
        THEME_ACCENT = 2131953631;
        THEME_DARK = 2131953619;
        THEME_DEFAULT = 2131953617;
        THEME_LIGHT = 2131953627;
    }
}
