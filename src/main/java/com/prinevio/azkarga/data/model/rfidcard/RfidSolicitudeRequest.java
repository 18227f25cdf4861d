package com.prinevio.azkarga.data.model.rfidcard;

/**
 * Names one RFID card request of a user.
 */
public class RfidSolicitudeRequest {

    private Long idUsuario;
    private Long idSolicitud;

    public RfidSolicitudeRequest(Long idUsuario, Long idSolicitud) {
        this.idUsuario = idUsuario;
        this.idSolicitud = idSolicitud;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }

    public Long getIdSolicitud() {
        return idSolicitud;
    }
}
