package unnamed;

/**
 * Outcome of linking or unlinking a charger to the vendor account.
 */
public class FirmwareUpdateState {

    public enum ResponseStatus { CORRECTO, ERROR }

    private final ResponseStatus status;
    private final String message;

    public FirmwareUpdateState(ResponseStatus status, String message) {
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
