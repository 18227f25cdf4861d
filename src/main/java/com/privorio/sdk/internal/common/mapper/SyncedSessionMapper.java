/*
 * Converts BAPI session entities into the public charging, discharging and totals models, one
 * entity to one model, through a stateless singleton.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.bapi.response.entity.DischargeSessionEntity;
import com.privorio.sdk.internal.bapi.response.entity.SessionEntity;
import com.privorio.sdk.internal.bapi.response.entity.TotalSessionsInfoEntity;
import com.privorio.sdk.model.SyncedChargingSession;
import com.privorio.sdk.model.SyncedDischargingSession;
import com.privorio.sdk.model.TotalSessionsInfo;

/**
 * Holds no state, so the shared instance can be used from any caller.
 */
public final class SyncedSessionMapper {
    public static final SyncedSessionMapper INSTANCE = new SyncedSessionMapper();

    private SyncedSessionMapper() {}

    /**
     * Apart from the green-energy figure, every field is copied in the same order the
     * SyncedChargingSession constructor takes them.
     */
    public final SyncedChargingSession toPrivorioSyncedSession(SessionEntity session) {
        // The green-energy value may be null in the entity, and a null becomes 0.0 so that the
        // model always gets a primitive double.
        Double greenEnergyPerSessionInWh = session.getGreenEnergyPerSessionInWh();
        return new SyncedChargingSession(
                session.getSessionId(),
                session.getEnergyPerSessionInWh(),
                session.getStartTimeInMillis(),
                session.getStopTimeInMillis(),
                session.getUserId(),
                session.getChargingTime(),
                session.getPaymentId(),
                session.getMidEnergyPerSessionInWh(),
                session.getNoMidEnergyPerSessionInWh(),
                greenEnergyPerSessionInWh != null ? greenEnergyPerSessionInWh.doubleValue() : 0.0
        );
    }

    /**
     * Only the id, energy and discharging time are carried into the discharging model.
     */
    public final SyncedDischargingSession toPrivorioDischargeSessionInfo(DischargeSessionEntity session) {
        return new SyncedDischargingSession(
                session.getSessionId(),
                session.getEnergyPerSessionInWh(),
                session.getDischargingTime()
        );
    }

    /**
     * Passes on the last marker and the size from the totals entity without changing either.
     */
    public final TotalSessionsInfo toPrivorioTotalSessionsInfo(TotalSessionsInfoEntity info) {
        return new TotalSessionsInfo(
                info.getLast(),
                info.getSize()
        );
    }
}
