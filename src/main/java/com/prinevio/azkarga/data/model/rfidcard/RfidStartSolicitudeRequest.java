package com.prinevio.azkarga.data.model.rfidcard;

/**
 * Names the user whose RFID card requests are meant.
 */
public class RfidStartSolicitudeRequest {

    private Long idUsuario;

    public RfidStartSolicitudeRequest(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }
}
