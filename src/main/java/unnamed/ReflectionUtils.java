/*
 * Probes at class initialization for two classes by name and uses the results to tell a real
 * Android runtime apart from a Robolectric run.
 */
package unnamed;

public final class ReflectionUtils {

  public static final Class<?> memoryClass = loadClass("libcore.io.Memory");
  public static final boolean isRobolectric =
      loadClass("org.robolectric.Robolectric") != null;

  public static boolean isAndroidRuntime() {
    // True only when libcore.io.Memory loads and Robolectric does not.
    return memoryClass != null && !isRobolectric;
  }

  public static <T> Class<T> loadClass(String className) {
    try {
      return (Class<T>) Class.forName(className);
    } catch (Throwable ignored) {
      return null;
    }
  }

  public static Class<?> getMemoryClass() {
    return memoryClass;
  }
}
