package unnamed;

/**
 * Outcome of one charger action (start/stop charging, lock/unlock, max current); message holds the SDK's error text.
 */
public class ActionResult {

    public enum ResponseStatus { CORRECTO, ERROR }

    private final ResponseStatus status;
    private final String message;

    public ActionResult(ResponseStatus status, String message) {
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
