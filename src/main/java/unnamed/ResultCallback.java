package unnamed;

/**
 * Receives the outcome of an operation as a status code and message.
 */
public interface ResultCallback {
    void onResult(int status, String message);
}
