/*
 * A mutable bean with string, BigDecimal and Long fields, reached only through plain getters and
 * setters with no logic. Every field is null until set. Its fields match RfidSolicitude's field
 * for field, so values can be copied between the two by pairing getters and setters of the same
 * name.
 */
package com.prinevio.azkarga.domain.model;

import java.math.BigDecimal;

public class ResponseSolicitude {

    // Instance Variables ----------------------------------------------------------------------------------------------
    private String codTarjeta;
    /**
     * coste is a BigDecimal, so equals also compares scale: 1.0 and 1.00 are not equal under
     * equals, but compareTo returns 0 for them. Use compareTo when comparing amounts.
     */
    private BigDecimal coste;
    private String descEstado;
    private String direccionEnvio;
    /**
     * The three fecha fields are boxed Long values with no unit or conversion applied here.
     * Whatever number is set comes back unchanged, and unboxing one that is still null throws
     * NullPointerException.
     */
    private Long fechaActivacion;
    private Long fechaEnvio;
    private Long fechaSolicitud;
    /**
     * idEstado and descEstado are set independently, and nothing here keeps them consistent with
     * each other.
     */
    private Long idEstado;
    private Long idSolicitud;

    // Getters & Setters -----------------------------------------------------------------------------------------------
    public String getCodTarjeta() {
        return this.codTarjeta;
    }

    public void setCodTarjeta(String codTarjeta) {
        this.codTarjeta = codTarjeta;
    }

    public BigDecimal getCoste() {
        return this.coste;
    }

    public void setCoste(BigDecimal coste) {
        this.coste = coste;
    }

    public String getDescEstado() {
        return this.descEstado;
    }

    public void setDescEstado(String descEstado) {
        this.descEstado = descEstado;
    }

    public String getDireccionEnvio() {
        return this.direccionEnvio;
    }

    public void setDireccionEnvio(String direccionEnvio) {
        this.direccionEnvio = direccionEnvio;
    }

    public Long getFechaActivacion() {
        return this.fechaActivacion;
    }

    public void setFechaActivacion(Long fechaActivacion) {
        this.fechaActivacion = fechaActivacion;
    }

    public Long getFechaEnvio() {
        return this.fechaEnvio;
    }

    public void setFechaEnvio(Long fechaEnvio) {
        this.fechaEnvio = fechaEnvio;
    }

    public Long getFechaSolicitud() {
        return this.fechaSolicitud;
    }

    public void setFechaSolicitud(Long fechaSolicitud) {
        this.fechaSolicitud = fechaSolicitud;
    }

    public Long getIdEstado() {
        return this.idEstado;
    }

    public void setIdEstado(Long idEstado) {
        this.idEstado = idEstado;
    }

    public Long getIdSolicitud() {
        return this.idSolicitud;
    }

    public void setIdSolicitud(Long idSolicitud) {
        this.idSolicitud = idSolicitud;
    }
}
