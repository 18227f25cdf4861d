package unnamed;

/**
 * Single charging sessions of a charger within a date range.
 */
public class SessionsResult {

    public enum ResponseStatus { CORRECTO, ERROR }

    private final ResponseStatus status;
    private final String message;
    private final java.util.List<com.privorio.sdk.model.PrivorioSession> data;

    public SessionsResult(ResponseStatus status, String message, java.util.List<com.privorio.sdk.model.PrivorioSession> data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public java.util.List<com.privorio.sdk.model.PrivorioSession> getData() {
        return data;
    }

    public ResponseStatus getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
