/*
 * Request body pairing an idCupr with an idTomaFisica, both boxed Longs that the constructor sets
 * and the setters may replace.
 */
package com.prinevio.azkarga.data.model.operations;

import com.google.gson.annotations.SerializedName;

public class CancelReservationRequest {

    /**
     * Gson writes and reads these two fields under the JSON names cuprId and physicalSocketId, so
     * renaming the Java fields leaves the wire format unchanged.
     */
    @SerializedName("cuprId")
    private Long idCupr;
    @SerializedName("physicalSocketId")
    private Long idTomaFisica;

    public CancelReservationRequest(Long idCupr, Long idTomaFisica) {
        this.idCupr = idCupr;
        this.idTomaFisica = idTomaFisica;
    }

    public Long getIdCupr() {
        return idCupr;
    }

    public Long getIdTomaFisica() {
        return idTomaFisica;
    }

    public void setIdCupr(Long idCupr) {
        this.idCupr = idCupr;
    }

    public void setIdTomaFisica(Long idCupk) {
        this.idTomaFisica = idCupk;
    }
}
