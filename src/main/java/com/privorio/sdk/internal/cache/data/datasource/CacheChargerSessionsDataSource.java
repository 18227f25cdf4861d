package com.privorio.sdk.internal.cache.data.datasource;

import com.privorio.sdk.internal.cache.data.entity.ChargerSessionEntity;

import java.util.List;

/**
 * Contract of the datasource for the storage of the sessions of the chargers in the device's cache.
 */
public interface CacheChargerSessionsDataSource {
    /**
     * Method to obtain a list of objects with the charger sessions.
     *
     * @param id of the charger.
     * @return the list of objects with the charger sessions.
     */
    List<ChargerSessionEntity> getChargerSessions(long id);

    /**
     * Method to save the session of a charger.
     *
     * @param session the object with the charger session to save.
     */
    void saveChargerSession(ChargerSessionEntity session);

    /**
     * Method to delete the sessions of a charger.
     *
     * @param id of the charger.
     */
    void deleteChargerSessions(long id);
}
