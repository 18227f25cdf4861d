package co.ralbevio.mobile.push.sdk.api.db;

/**
 * The SDK database could not be created or opened.
 */
public class SdkDatabaseException extends RuntimeException {

    public SdkDatabaseException(String message) {
        super(message);
    }

    public SdkDatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
