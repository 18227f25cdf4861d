package com.prinevio.azkarga.data.model.rfidcard;

/**
 * Names the user whose RFID card requests are meant.
 */
public class RfidSolicitudeListRequest {

    private Long idUsuario;

    public RfidSolicitudeListRequest(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }
}
