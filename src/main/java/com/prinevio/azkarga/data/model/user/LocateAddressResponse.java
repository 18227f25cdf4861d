/*
 * Holds one address match as a mutable bean of Strings: a postal code id and number, an element's
 * code, Inter code and name, and the street-detail fields tipoVia, bis, tipBis, piso, portal and
 * puerta. Every field starts null and is filled only through its setter.
 */
package com.prinevio.azkarga.data.model.user;

public class LocateAddressResponse {
    /**
     * Both postal-code fields are text, so leading zeros are kept, and the id and the number can
     * differ in format.
     */
    private String idCodigoPostal;
    private String numCodigoPostal;
    /**
     * codElemento and codElementoInter are set separately, so nothing here ties the Inter code to
     * the plain one.
     */
    private String codElemento;
    private String nomElemento;
    private String tipoVia;
    /**
     * Spelled tipBis here, while CreateAddressRR names its field tipoBis, so mapping between the
     * two classes needs the names paired by hand.
     */
    private String tipBis;
    private String puerta;
    private String codElementoInter;
    private String piso;
    private String portal;
    private String bis;

    public String getBis() {
        return bis;
    }

    public String getCodElemento() {
        return codElemento;
    }

    public String getCodElementoInter() {
        return codElementoInter;
    }

    public String getIdCodigoPostal() {
        return idCodigoPostal;
    }

    public String getNomElemento() {
        return nomElemento;
    }

    public String getNumCodigoPostal() {
        return numCodigoPostal;
    }

    public String getPiso() {
        return piso;
    }

    public String getPortal() {
        return portal;
    }

    public String getPuerta() {
        return puerta;
    }

    public String getTipBis() {
        return tipBis;
    }

    public String getTipoVia() {
        return tipoVia;
    }

    public void setBis(String bis) {
        this.bis = bis;
    }

    public void setCodElemento(String codElemento) {
        this.codElemento = codElemento;
    }

    public void setCodElementoInter(String codElementoInter) {
        this.codElementoInter = codElementoInter;
    }

    public void setIdCodigoPostal(String idCodigoPostal) {
        this.idCodigoPostal = idCodigoPostal;
    }

    public void setNomElemento(String nomElemento) {
        this.nomElemento = nomElemento;
    }

    public void setNumCodigoPostal(String numCodigoPostal) {
        this.numCodigoPostal = numCodigoPostal;
    }

    public void setPiso(String piso) {
        this.piso = piso;
    }

    public void setPortal(String portal) {
        this.portal = portal;
    }

    public void setPuerta(String puerta) {
        this.puerta = puerta;
    }

    public void setTipBis(String tipBis) {
        this.tipBis = tipBis;
    }

    public void setTipoVia(String tipoVia) {
        this.tipoVia = tipoVia;
    }
}
