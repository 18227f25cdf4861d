package unnamed;

import com.privorio.sdk.model.PrivorioNetworkStatus;

/**
 * The Wi-Fi link of a charger as read from it.
 */
public class ChargerStatusResult extends OperationResult {

    private final PrivorioNetworkStatus networkInfo;

    public ChargerStatusResult(Status status, String message, PrivorioNetworkStatus networkInfo) {
        super(status, message);
        this.networkInfo = networkInfo;
    }

    public PrivorioNetworkStatus getNetworkInfo() {
        return networkInfo;
    }
}
