/*
 * Returns a PlatformEngine when PlatformEngine.isAvailable() is true, otherwise a FallbackEngine.
 */
package unnamed;

public final class EngineFactory {
    public static Engine createImplementation() {
        if (PlatformEngine.isAvailable()) {
            return new PlatformEngine();
        }
        return new FallbackEngine();
    }
}
