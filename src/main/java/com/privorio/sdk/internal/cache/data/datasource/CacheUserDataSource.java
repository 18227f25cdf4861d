package com.privorio.sdk.internal.cache.data.datasource;

import com.google.gson.Gson;
import com.privorio.sdk.model.PrivorioUser;

/**
 * The interface to storage cached information for user.
 */
public interface CacheUserDataSource {
    /**
     * Method to save the information of a user.
     *
     * @param user the object with the information of the user.
     */
    void saveUser(PrivorioUser user);

    /**
     * Method to obtain the information of a user.
     *
     * @return an object with the user information.
     */
    PrivorioUser getUser();

    /**
     * Method to obtain the id of a user.
     *
     * @return the id of the user.
     */
    long getUserId();

    /**
     * Method to obtain the id of the user's corporation.
     *
     * @return the id of the user's corporation.
     */
    long getUserCorporationId();

    /**
     * Method to delete the user.
     */
    void clear();

    /**
     * Method to serialize an object into a string with the given Gson instance.
     */
    String toString(Gson gson, Object user);
}
