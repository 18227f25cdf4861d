package com.privorio.sdk.internal.cache.data.datasource;

/**
 * The interface to storage/retrieve cached information for last session.
 */
public interface CacheLastSessionDataSource {
    /**
     * Retrieves the last fetched cached session for the charger id.
     *
     * @param chargerId of the charger.
     * @return the id of the last session.
     */
    int getLastSessionFetched(String chargerId);

    /**
     * Persists the last fetched session information.
     *
     * @param chargerId        of the charger.
     * @param lastSessionFetch number of the last session.
     */
    void saveLastSessionFetched(String chargerId, int lastSessionFetch);
}
