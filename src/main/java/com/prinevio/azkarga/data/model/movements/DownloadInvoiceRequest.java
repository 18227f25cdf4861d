/*
 * Holds the list of movement ids whose invoice is requested.
 */
package com.prinevio.azkarga.data.model.movements;

import java.util.List;

/**
 * DownloadInvoiceRequest
 *
 *
 */

public class DownloadInvoiceRequest {

    private List<Integer> movementList;

    public DownloadInvoiceRequest(List<Integer> movementList) {
        this.movementList = movementList;
    }

    /**
     * The accessors are named for a single movement id, but they read and replace the whole list.
     */
    public List<Integer> getMovementId() {
        return movementList;
    }

    public void setMovementId(List<Integer> movementList) {
        this.movementList = movementList;
    }
}
