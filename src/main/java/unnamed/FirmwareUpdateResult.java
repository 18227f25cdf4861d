package unnamed;

/**
 * A charger's firmware update: whether one is offered (POSITIVO / NEGATIVO), the steps of running
 * it with their progress (0-100), or an error.
 */
public class FirmwareUpdateResult {

    public enum Status {
        POSITIVO, NEGATIVO, INICIO_ACTUALIZACION_KERNEL, FINAL_ACTUALIZACION_KERNEL, INICIO_ACTUALIZACION_FIRMWARE,
        FINAL_ACTUALIZACION_FIRMWARE, ERROR
    }

    private final Status status;
    private final int progress;

    public FirmwareUpdateResult(Status status, int progress) {
        this.status = status;
        this.progress = progress;
    }

    public Status getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }
}
