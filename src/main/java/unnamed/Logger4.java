/*
 * Four-level logging contract; warnings and errors also carry a Throwable.
 */
package unnamed;

public interface Logger4 {
  void logDebug(String message);

  void logInfo(String message);

  void logError(String message, Throwable throwable);

  void logWarning(String message, Throwable throwable);
}
