package unnamed;

/**
 * Identifies a screen of the main activity by the name of its ScreenConfigRegistry.Screen
 * constant.
 */
public class ScreenRoute {
    private final String name;

    public ScreenRoute(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
