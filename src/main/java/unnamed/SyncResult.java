package unnamed;

/**
 * Progress and outcome of pairing with a charger (sessions sync): EN_PROCESO carries the synced session count.
 */
public class SyncResult {

    public enum ResponseStatus { CORRECTO, ACTUALIZACION_RECOMENDADA, EN_PROCESO, ERROR }

    private final ResponseStatus status;
    private final String message;
    private final String data;

    public SyncResult(ResponseStatus status, String message, String data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public ResponseStatus getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
