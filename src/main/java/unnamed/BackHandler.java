package unnamed;

/**
 * A screen that may hold the back press, for example while it has unsaved input.
 */
public interface BackHandler {
    boolean canGoBack();
}
