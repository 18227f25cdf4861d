package unnamed;

import com.privorio.sdk.model.PrivorioChargerSoftwareUpdate;

/**
 * A charger's software update: whether the vendor cloud offers one (CORRECTO, with what it offers),
 * the progress of running it (0-100) until it ends, or an error.
 */
public class SoftwareUpdateResult {

    public enum Status { CORRECTO, EN_PROCESO, FINAL_ACTUALIZACION_SOFTWARE, ERROR }

    private final Status status;
    private final Info info;
    private final int progress;

    public SoftwareUpdateResult(Status status, PrivorioChargerSoftwareUpdate update, int progress) {
        this.status = status;
        this.info = new Info(update);
        this.progress = progress;
    }

    public Status getStatus() {
        return status;
    }

    public Info getInfo() {
        return info;
    }

    public int getProgress() {
        return progress;
    }

    /** The update the cloud offers, if any. */
    public static final class Info {

        private final PrivorioChargerSoftwareUpdate update;

        Info(PrivorioChargerSoftwareUpdate update) {
            this.update = update;
        }

        public boolean hasUpdate() {
            return update != null && update.getCanUpdate();
        }
    }
}
