/*
 * Pairs a user id with a card code. The constructor sets both, and the setters can replace either
 * value later without any check.
 */
package com.prinevio.azkarga.data.model.rfidcard;

public class RfidActivateCardRequest  {

    private Long idUsuario;
    private String codTarjeta;

    /**
     * Nothing is checked here, so a null id or a null code is stored as given.
     */
    public RfidActivateCardRequest(Long idUsuario, String codTarjeta) {
        this.idUsuario = idUsuario;
        this.codTarjeta = codTarjeta;
    }

    public String getCodTarjeta() {
        return codTarjeta;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }

    public void setCodTarjeta(String codTarjeta) {
        this.codTarjeta = codTarjeta;
    }

    public void setIdUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

}
