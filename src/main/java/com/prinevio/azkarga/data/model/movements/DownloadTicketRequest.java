/*
 * Holds the id of the single movement whose ticket is requested; as a primitive int it is never
 * null.
 */
package com.prinevio.azkarga.data.model.movements;

/**
 * DownloadTicketRequest
 *
 *
 */

public class DownloadTicketRequest {

    private int movementId;


    public DownloadTicketRequest(int movementId) {
        this.movementId = movementId;
    }

    public int getMovementId() {
        return movementId;
    }

    public void setMovementId(int movementId) {
        this.movementId = movementId;
    }
}
