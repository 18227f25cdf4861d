package com.privorio.sdk.internal.cache.data.datasource;

import com.privorio.sdk.internal.cache.data.entity.ChargerEntity;

/**
 * Contract of the datasource for the storage of the chargers in the device's cache.
 */
public interface CacheChargerDataSource {
    /**
     * Method to obtain a charger.
     *
     * @param id of the charger.
     * @return an object with the charger information.
     */
    ChargerEntity getCharger(long id);

    /**
     * Method to save a charger.
     *
     * @param charger the object with the charger information.
     */
    void saveCharger(ChargerEntity charger);

    /**
     * Method to delete the chargers.
     */
    void clear();
}
