/*
 * Holds one static method with an empty body, so calling it has no effect.
 */
package unnamed;

public final class NoOpHelper2 {
    public static void doNothing() {
    }
}
