package unnamed;

/**
 * Provides the OkHttp version string.
 */
public final class OkHttpVersion {

  /**
   * Gets the OkHttp version string.
   *
   * @return The OkHttp version string
   */
  public static String getVersion() {
    // Returned as a literal, not read from the library present at runtime.
    return "okhttp/2.7.5";
  }

}
