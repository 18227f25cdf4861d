/*
 * Offers an initialize entry point whose body does nothing when called.
 */
package unnamed;

public final class AppInitializer {
    public static void initialize() {
    }
}
