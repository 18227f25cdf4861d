package unnamed;

/**
 * Outcome of one operation on a home charger, and the SDK's message when it failed.
 */
public class OperationResult {

    public enum Status { CORRECTO, ERROR }

    private final Status status;
    private final String message;

    public OperationResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
