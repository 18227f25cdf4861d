package unnamed;

/**
 * Charging sessions of a charger grouped by day, month or year.
 */
public class GroupedSessionsResult {

    public enum ResponseStatus { CORRECTO, ERROR }

    private final ResponseStatus status;
    private final String message;
    private final java.util.List<com.privorio.sdk.model.PrivorioSessionGrouped> data;

    public GroupedSessionsResult(ResponseStatus status, String message, java.util.List<com.privorio.sdk.model.PrivorioSessionGrouped> data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public java.util.List<com.privorio.sdk.model.PrivorioSessionGrouped> getData() {
        return data;
    }

    public ResponseStatus getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
