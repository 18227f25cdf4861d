/*
 * Holds the nine fields that describe one card request: its two ids, the card code, cost, state id
 * and state text, the delivery address and three moments in time. Every field starts null and is
 * read and written only through its own getter and setter. No check ties one field to another,
 * such as the state id to its text.
 */
package com.prinevio.azkarga.data.model.rfidcard;

public class RfidSolicitudeResponse {

    private String codTarjeta;
    /**
     * The cost is a Float here, while RfidStartSolicitudeResponse holds its cost as a BigDecimal,
     * so moving a value between the two needs an explicit conversion.
     */
    private Float coste;
    private String descEstado;
    private String direccionEnvio;
    /**
     * The three moments are Long values, and this class fixes no unit for them. Each stays null
     * until set, which callers can tell apart from a zero value.
     */
    private Long fechaActivacion;
    private Long fechaEnvio;
    private Long fechaSolicitud;
    private Long idEstado;
    private Long idSolicitud;

    public String getCodTarjeta() {
        return codTarjeta;
    }

    public Float getCoste() {
        return coste;
    }

    public String getDescEstado() {
        return descEstado;
    }

    public String getDireccionEnvio() {
        return direccionEnvio;
    }

    public Long getFechaActivacion() {
        return fechaActivacion;
    }

    public Long getFechaEnvio() {
        return fechaEnvio;
    }

    public Long getFechaSolicitud() {
        return fechaSolicitud;
    }

    public Long getIdEstado() {
        return idEstado;
    }

    public Long getIdSolicitud() {
        return idSolicitud;
    }

    public void setCodTarjeta(String codTarjeta) {
        this.codTarjeta = codTarjeta;
    }

    public void setCoste(Float coste) {
        this.coste = coste;
    }

    public void setDescEstado(String descEstado) {
        this.descEstado = descEstado;
    }

    public void setDireccionEnvio(String direccionEnvio) {
        this.direccionEnvio = direccionEnvio;
    }

    public void setFechaActivacion(Long fechaActivacion) {
        this.fechaActivacion = fechaActivacion;
    }

    public void setFechaEnvio(Long fechaEnvio) {
        this.fechaEnvio = fechaEnvio;
    }

    public void setFechaSolicitud(Long fechaSolicitud) {
        this.fechaSolicitud = fechaSolicitud;
    }

    public void setIdEstado(Long idEstado) {
        this.idEstado = idEstado;
    }

    public void setIdSolicitud(Long idSolicitud) {
        this.idSolicitud = idSolicitud;
    }
}
