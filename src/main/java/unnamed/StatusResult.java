package unnamed;

import com.privorio.sdk.model.PrivorioChargerState;
import com.privorio.sdk.model.PrivorioChargerStatus;

/**
 * A charger's status as read over Bluetooth or from the vendor cloud.
 */
public class StatusResult {

    public enum ResponseStatus { CORRECTO, ERROR }

    private final ResponseStatus status;
    private final String message;
    private final Data data;

    public StatusResult(ResponseStatus status, String message, PrivorioChargerStatus chargerStatus) {
        this.status = status;
        this.message = message;
        this.data = chargerStatus == null ? null : new Data(chargerStatus);
    }

    public ResponseStatus getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /** The SDK's status, with its state named for display. */
    public static final class Data {
        private final PrivorioChargerStatus chargerStatus;

        Data(PrivorioChargerStatus chargerStatus) {
            this.chargerStatus = chargerStatus;
        }

        public State getState() {
            return new State(chargerStatus.getState());
        }

        public PrivorioChargerStatus getChargerStatus() {
            return chargerStatus;
        }
    }

    public static final class State {
        private final PrivorioChargerState state;

        State(PrivorioChargerState state) {
            this.state = state;
        }

        public String getName() {
            return state.name();
        }
    }
}
