package unnamed;

/**
 * Outcome of a Bluetooth connection to a charger: connected, later disconnected, or failed.
 */
public class ConnectResult {

    public enum ResponseStatus { CONECTADO, DESCONECTADO, ERROR }

    private final ResponseStatus status;
    private final String message;

    public ConnectResult(ResponseStatus status, String message) {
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
