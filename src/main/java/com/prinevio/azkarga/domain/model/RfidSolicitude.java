/*
 * A mutable bean with the same fields and types as ResponseSolicitude. The getters read fields
 * directly, without this, and behave the same as that class's getters. No method validates or
 * converts anything, so every field is null until its setter runs.
 */
package com.prinevio.azkarga.domain.model;

import java.math.BigDecimal;

public class RfidSolicitude {

    // Instance Variables ----------------------------------------------------------------------------------------------
    private String codTarjeta;
    /**
     * coste keeps whatever scale the caller supplies, since no rounding or setScale is applied
     * here. Storing 5 and later 5.00 gives values that equals treats as different and compareTo
     * treats as equal.
     */
    private BigDecimal coste;
    private String descEstado;
    private String direccionEnvio;
    /**
     * The fecha fields are plain boxed Long numbers and this class attaches no unit to them. They
     * are null until set, so arithmetic on them needs a null check first.
     */
    private Long fechaActivacion;
    private Long fechaEnvio;
    private Long fechaSolicitud;
    private Long idEstado;
    /**
     * idSolicitud is a boxed Long. Passing it to a method that takes a primitive long while it is
     * still null throws NullPointerException.
     */
    private Long idSolicitud;

    // Getters & Setters -----------------------------------------------------------------------------------------------
    public String getCodTarjeta() {
        return codTarjeta;
    }

    public BigDecimal getCoste() {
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

    public void setCoste(BigDecimal coste) {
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
