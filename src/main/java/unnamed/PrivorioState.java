package unnamed;

import com.privorio.sdk.model.PrivorioChargerState;
import com.privorio.sdk.model.PrivorioChargerStatus;

import java.util.Objects;

/**
 * What the charger control screen shows of a charger's status: its state, whether it is locked and
 * the current it charges at (its maximum charging current, in A).
 */
public final class PrivorioState {

    private final State state;
    private final boolean locked;
    private final int intensity;

    public PrivorioState(PrivorioChargerStatus status) {
        this.state = new State(status.getState());
        this.locked = status.isLocked();
        this.intensity = status.getMaxChargingCurrent();
    }

    public State getState() {
        return state;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getIntensity() {
        return intensity;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PrivorioState)) {
            return false;
        }
        PrivorioState that = (PrivorioState) other;
        return state.state == that.state.state && locked == that.locked && intensity == that.intensity;
    }

    @Override
    public int hashCode() {
        return Objects.hash(state.state, locked, intensity);
    }

    /** The SDK's charger state, grouped as the control screen renders it. */
    public static final class State {

        private final PrivorioChargerState state;

        State(PrivorioChargerState state) {
            this.state = state;
        }

        public String getName() {
            return state.name();
        }

        public boolean isReady() {
            return state == PrivorioChargerState.READY;
        }

        public boolean isWaitingCarToCharge() {
            return state == PrivorioChargerState.CONNECTED_WAITING_CAR_DEMAND;
        }

        public boolean isWaiting() {
            return state == PrivorioChargerState.CONNECTED_IN_QUEUE_BY_POWER_SHARING
                    || state == PrivorioChargerState.CONNECTED_IN_QUEUE_BY_POWER_BOOST
                    || state == PrivorioChargerState.CONNECTED_IN_QUEUE_BY_ECO_SMART;
        }

        public boolean isWaitingNextSchedule() {
            return state == PrivorioChargerState.CONNECTED_WAITING_NEXT_SCHEDULE;
        }

        public boolean isCharging() {
            return state == PrivorioChargerState.CHARGING;
        }

        public boolean isPaused() {
            return state == PrivorioChargerState.CONNECTED_PAUSED;
        }

        public boolean isDisconnected() {
            return state == PrivorioChargerState.UNAVAILABLE;
        }

        public boolean isError() {
            return state == PrivorioChargerState.ERROR;
        }
    }
}
