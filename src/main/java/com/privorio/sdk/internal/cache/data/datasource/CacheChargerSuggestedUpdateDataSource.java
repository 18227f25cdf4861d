package com.privorio.sdk.internal.cache.data.datasource;

import com.privorio.sdk.internal.cache.data.entity.ChargerSuggestedUpdateEntity;

/**
 * Contract of the datasource for the storage of the chargers suggested update in the device's cache.
 */
public interface CacheChargerSuggestedUpdateDataSource {
    /**
     * Method to obtain a charger suggested update.
     *
     * @param id of the charger.
     * @return an object with the charger suggested update information.
     */
    ChargerSuggestedUpdateEntity getChargerSuggestedUpdate(long id);

    /**
     * Method to save the suggested update of a charger.
     *
     * @param suggestedUpdate the object with the charger suggested update.
     */
    void saveChargerSuggestedUpdate(ChargerSuggestedUpdateEntity suggestedUpdate);

    /**
     * Method to delete the suggested updates of the chargers.
     */
    void clear();
}
