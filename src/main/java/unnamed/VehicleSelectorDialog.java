package unnamed;

/**
 * Holds the callback of the vehicle choice dialog, which the main screen takes; only the callback
 * type is named by the code.
 */
public final class VehicleSelectorDialog {

    private VehicleSelectorDialog() {
    }

    public interface Listener {
    }
}
