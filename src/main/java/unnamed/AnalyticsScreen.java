package unnamed;

/**
 * Names of the screens that session events are tracked under.
 */
public enum AnalyticsScreen {
    LOGIN("login"),
    LOGOUT("logout");

    private final String value;

    AnalyticsScreen(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
