package unnamed;

/**
 * Outcome of writing one charging schedule to the charger.
 */
public class ScheduleUpdateResult {

    public enum ResponseStatus { CORRECTO, ERROR }

    private final ResponseStatus status;
    private final String message;

    public ScheduleUpdateResult(ResponseStatus status, String message) {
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
