package unnamed;

import com.privorio.sdk.model.PrivorioPowerBoost;

/**
 * A charger's power boost as read from it.
 */
public class SettingsResult extends OperationResult {

    private final PrivorioPowerBoost config;

    public SettingsResult(Status status, String message, PrivorioPowerBoost config) {
        super(status, message);
        this.config = config;
    }

    public PrivorioPowerBoost getConfig() {
        return config;
    }
}
