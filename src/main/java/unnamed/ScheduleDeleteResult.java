package unnamed;

/**
 * Outcome of deleting one charging schedule from the charger.
 */
public class ScheduleDeleteResult {

    public enum ResponseStatus { CORRECTO, ERROR }

    private final ResponseStatus status;
    private final String message;

    public ScheduleDeleteResult(ResponseStatus status, String message) {
        this.status = status;
        this.message = message;
    }

    public ResponseStatus getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
