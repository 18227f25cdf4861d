package com.privorio.sdk.model;

/**
 * Possible charger status.
 */
public enum PrivorioChargerState {
    UNAVAILABLE,
    READY,
    CHARGING,
    DISCHARGING,
    ERROR,
    UNKNOWN,
    CONNECTED_PAUSED,
    NOT_CONFIGURED_POWER_SHARING,
    CONNECTED_IN_QUEUE_BY_POWER_SHARING,
    CONNECTED_IN_QUEUE_BY_POWER_BOOST,
    CONNECTED_IN_QUEUE_BY_ECO_SMART,
    CONNECTED_WAITING_CAR_DEMAND,
    CONNECTED_WAITING_NEXT_SCHEDULE,
    CONNECTED_MID_FAILED,
    CONNECTED_MID_SAFETY_MARGIN_EXCEEDED,
    UNAVAILABLE_OCPP,
    CONNECTED_OCPP_CHARGE_FINISH,
    LOCKED_OCPP_RESERVED,
    UPDATING;

    /**
     * Returns whether this state is considered to have the EV gun connected.
     *
     * @return true if this state is one of the EV gun connected states.
     */
    public final boolean isEVGunConnected() {
        // READY, UNAVAILABLE, ERROR, UNKNOWN, UPDATING, the OCPP unavailable and reserved states,
        // NOT_CONFIGURED_POWER_SHARING and CONNECTED_IN_QUEUE_BY_POWER_BOOST's siblings aside,
        // every state outside this list returns false, so a new connected state must be added here
        // explicitly.
        return (this == CHARGING || this == DISCHARGING || this == CONNECTED_WAITING_CAR_DEMAND || this == CONNECTED_WAITING_NEXT_SCHEDULE || this == CONNECTED_PAUSED ||
                this == CONNECTED_IN_QUEUE_BY_POWER_SHARING || this == CONNECTED_IN_QUEUE_BY_POWER_BOOST || this == CONNECTED_MID_FAILED ||
                this == CONNECTED_MID_SAFETY_MARGIN_EXCEEDED || this == CONNECTED_OCPP_CHARGE_FINISH || this == CONNECTED_IN_QUEUE_BY_ECO_SMART);
    }
}
