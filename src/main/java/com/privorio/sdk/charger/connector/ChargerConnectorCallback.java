package com.privorio.sdk.charger.connector;

/**
 * Receives requests to drop a charger connection, identified by both its numeric id and its serial
 * id.
 */
public interface ChargerConnectorCallback {

    /**
     * Called when the charger should be disconnected.
     * @param chargerId id of the charger to disconnect
     * @param serialId serial id of the charger to disconnect
     */
    void onChargerShouldBeDisconnected(Long chargerId, String serialId);
}
