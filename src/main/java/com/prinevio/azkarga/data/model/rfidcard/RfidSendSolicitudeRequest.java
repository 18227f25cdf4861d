/*
 * Groups a user id, a cost and a delivery address into one request object. The constructor fills
 * all three, and the setters can change them later with no validation.
 */
package com.prinevio.azkarga.data.model.rfidcard;

public class RfidSendSolicitudeRequest {

    private Long idUsuario;
    /**
     * A Float holds the cost as a binary floating value, so a decimal amount may not be stored
     * exactly. Being boxed, it can also be null.
     */
    private Float coste;
    private String direccionEnvio;

    public RfidSendSolicitudeRequest(Long idUsuario, Float coste, String direccionEnvio) {
        this.idUsuario = idUsuario;
        this.coste = coste;
        this.direccionEnvio = direccionEnvio;
    }

    public Float getCoste() {
        return coste;
    }

    public String getDireccionEnvio() {
        return direccionEnvio;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }

    public void setCoste(Float coste) {
        this.coste = coste;
    }

    public void setDireccionEnvio(String direccionEnvio) {
        this.direccionEnvio = direccionEnvio;
    }

    public void setIdUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }
}
