package com.privorio.sdk.internal.cache.data.datasource;

import com.privorio.sdk.internal.cache.data.entity.ChargerScheduleEntity;

import java.util.List;

/**
 * Contract of the datasource for the storage of the schedules of the chargers in the device's cache.
 */
public interface CacheChargerSchedulesDataSource {
    /**
     * Method to obtain a list of objects with the charger schedules.
     *
     * @param id of the charger.
     * @return the list of objects with the charger schedules.
     */
    List<ChargerScheduleEntity> getChargerSchedules(long id);

    /**
     * Method to save the schedule of a charger.
     *
     * @param schedule the object with the charger schedule to save.
     */
    void saveChargerSchedule(ChargerScheduleEntity schedule);

    /**
     * Method to delete the schedules of a charger.
     *
     * @param id of the charger.
     */
    void deleteChargerSchedules(long id);
}
