package com.privorio.sdk.internal.cache.data.datasource;

import com.privorio.sdk.internal.cache.data.entity.ChargerUserEntity;

import java.util.List;

/**
 * Contract of the datasource for the storage of the users of the chargers in the device's cache.
 */
public interface CacheChargerUserDataSource {
    /**
     * Method to obtain a list of objects with the charger users.
     *
     * @param id of the charger.
     * @return the list of objects with the charger users.
     */
    List<ChargerUserEntity> getChargerUsers(long id);

    /**
     * Method to save a charger user.
     *
     * @param chargerUser the object with the charger user information.
     */
    void saveChargerUsers(ChargerUserEntity chargerUser);

    /**
     * Method to delete the users of a charger.
     *
     * @param id of the charger.
     */
    void deleteChargerUsers(long id);
}
