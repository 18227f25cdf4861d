package unnamed;

/**
 * Holds a method with an empty body; calling it has no effect.
 */
public final class NoOpHelper {

  /**
   * Dummy method
   */
  public static void doNothing() {
    // NoOp!
  }
}
