package unnamed;

import com.privorio.sdk.model.PrivorioAutoLock;

/**
 * A charger's auto-lock (its charge limit) as read from it.
 */
public class ChargerConfigResult extends OperationResult {

    private final PrivorioAutoLock settings;

    public ChargerConfigResult(Status status, String message, PrivorioAutoLock settings) {
        super(status, message);
        this.settings = settings;
    }

    public PrivorioAutoLock getSettings() {
        return settings;
    }
}
