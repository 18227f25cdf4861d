/*
 * Mutable, Serializable record of one socket's data: ids and codes for the TomaFisica and
 * TomaLogica sides, their state values with I18n text, connector and card data, client names and
 * the reservation-related Strings. Every field is a String or a boxed number, so any of them can
 * be null, and only the implicit no-argument constructor exists. Setters store and getters return
 * values unchanged; formatDotToComma is the one method with logic of its own.
 */
package com.prinevio.azkarga.data.model.operations;

import java.io.Serializable;

/**
 * POJO class describing a socket
 */

public class Socket implements Serializable {

    /**
     * codTarjetaRfid is a String while idTarjetaRfid and tarjetaRfid are Longs; each is set on its
     * own and none is derived from another.
     */
    private String codTarjetaRfid;

    private Long codTomaFisica;

    private Long codTomaLogica;

    /**
     * datosCliente and datosTarjeta are free Strings with no structure enforced here.
     */
    private String datosCliente;

    private String datosTarjeta;

    private String desApellido1;

    private String desApellido2;

    /**
     * estadoTomaFisica and estadoTomaFisicaI18n are independent, so a caller changing the state
     * must set both to keep them matching; the same holds for estadoTomaLogica with its I18n field
     * and tipoConector with tipoConectorI18n.
     */
    private String estadoTomaFisica;

    private String estadoTomaFisicaI18n;

    private String estadoTomaLogica;

    private String estadoTomaLogicaI18n;

    private String fase;

    /**
     * habilitarReserva is a String, not a boolean, so whatever text is set, including null, comes
     * back unchanged; mostrarReserva works the same way.
     */
    private String habilitarReserva;

    private Long idCatTomaFisica;

    private Long idCatTomaLogica;

    private Long idCliente;

    private Long idCupr;

    /**
     * idEstadoTomaFisica is an Integer but idEstadoTomaLogica is a Long, so Integer.equals(Long)
     * is false even for equal numbers; convert one side first, for example with longValue(),
     * before comparing.
     */
    private Integer idEstadoTomaFisica;

    private Long idEstadoTomaLogica;

    private Long idTarjetaRfid;

    private Integer idTipoConector;

    /**
     * idTomaFisica and codTomaFisica are separate Longs, as are idTomaLogica and codTomaLogica;
     * nothing keeps each pair consistent.
     */
    private Long idTomaFisica;

    private Long idTomaLogica;

    /**
     * modoCarga is a Long and txtModoCarga a String; they are stored separately with no mapping
     * between them.
     */
    private Long modoCarga;

    private String mostrarReserva;

    private String nomAsociado;

    private String nomCliente;

    /**
     * Boxed Double, so it may be null, and unboxing a null potMaxima into a double throws
     * NullPointerException.
     */
    private Double potMaxima;

    private Long tarjetaRfid;

    private String tipoConector;

    private String tipoConectorI18n;

    private String txtModoCarga;

    /**
     * Returns the input with every dot turned into a comma, working only on the given String and
     * touching no field.
     */
    private String formatDotToComma(String value){
        String result = value;

        // Both null and the four-letter text "null" count as no value and come back as given, so
        // "null" stays "null" rather than failing.
        if(value!=null && !"null".equals(value)){
            if(value.contains(".")) {
                // String.replace changes every dot, not only the first: "22.5" becomes "22,5" and
                // "1.234.5" becomes "1,234,5".
                result = value.replace(".", ",");
            }
        }

        // A value without a dot, such as "22", is returned as it came in.
        return result;
    }

    public String getCodTarjetaRfid() {
        return codTarjetaRfid;
    }

    public Long getCodTomaFisica() {
        return codTomaFisica;
    }

    public Long getCodTomaLogica() {
        return codTomaLogica;
    }

    public String getDatosCliente() {
        return datosCliente;
    }

    public String getDatosTarjeta() {
        return datosTarjeta;
    }

    public String getDesApellido1() {
        return desApellido1;
    }

    public String getDesApellido2() {
        return desApellido2;
    }

    public String getEstadoTomaFisica() {
        return estadoTomaFisica;
    }

    public String getEstadoTomaFisicaI18n() {
        return estadoTomaFisicaI18n;
    }

    public String getEstadoTomaLogica() {
        return estadoTomaLogica;
    }

    public String getEstadoTomaLogicaI18n() {
        return estadoTomaLogicaI18n;
    }

    public String getFase() {
        return fase;
    }

    public String getHabilitarReserva() {
        return habilitarReserva;
    }

    public Long getIdCatTomaFisica() {
        return idCatTomaFisica;
    }

    public Long getIdCatTomaLogica() {
        return idCatTomaLogica;
    }

    public Long getIdCliente() {
        return idCliente;
    }

    public Long getIdCupr() {
        return idCupr;
    }

    public Integer getIdEstadoTomaFisica() {
        return idEstadoTomaFisica;
    }

    public Long getIdEstadoTomaLogica() {
        return idEstadoTomaLogica;
    }

    public Long getIdTarjetaRfid() {
        return idTarjetaRfid;
    }

    public Integer getIdTipoConector() {
        return idTipoConector;
    }

    public Long getIdTomaFisica() {
        return idTomaFisica;
    }

    public Long getIdTomaLogica() {
        return idTomaLogica;
    }

    public Long getModoCarga() {
        return modoCarga;
    }

    public String getMostrarReserva() {
        return mostrarReserva;
    }

    public String getNomAsociado() {
        return nomAsociado;
    }

    public String getNomCliente() {
        return nomCliente;
    }

    public Double getPotMaxima() {
        return potMaxima;
    }

    public Long getTarjetaRfid() {
        return tarjetaRfid;
    }

    public String getTipoConector() {
        return tipoConector;
    }

    public String getTipoConectorI18n() {
        return tipoConectorI18n;
    }

    public String getTxtModoCarga() {
        return txtModoCarga;
    }

    public void setCodTarjetaRfid(String codTarjetaRfid) {
        this.codTarjetaRfid = codTarjetaRfid;
    }

    public void setCodTomaFisica(Long codTomaFisica) {
        this.codTomaFisica = codTomaFisica;
    }

    public void setCodTomaLogica(Long codTomaLogica) {
        this.codTomaLogica = codTomaLogica;
    }

    public void setDatosCliente(String datosCliente) {
        this.datosCliente = datosCliente;
    }

    public void setDatosTarjeta(String datosTarjeta) {
        this.datosTarjeta = datosTarjeta;
    }

    public void setDesApellido1(String desApellido1) {
        this.desApellido1 = desApellido1;
    }

    public void setDesApellido2(String desApellido2) {
        this.desApellido2 = desApellido2;
    }

    public void setEstadoTomaFisica(String estadoTomaFisica) {
        this.estadoTomaFisica = estadoTomaFisica;
    }

    public void setEstadoTomaFisicaI18n(String estadoTomaFisicaI18n) {
        this.estadoTomaFisicaI18n = estadoTomaFisicaI18n;
    }

    public void setEstadoTomaLogica(String estadoTomaLogica) {
        this.estadoTomaLogica = estadoTomaLogica;
    }

    public void setEstadoTomaLogicaI18n(String estadoTomaLogicaI18n) {
        this.estadoTomaLogicaI18n = estadoTomaLogicaI18n;
    }

    public void setFase(String fase) {
        this.fase = fase;
    }

    public void setHabilitarReserva(String habilitarReserva) {
        this.habilitarReserva = habilitarReserva;
    }

    public void setIdCatTomaFisica(Long idCatTomaFisica) {
        this.idCatTomaFisica = idCatTomaFisica;
    }

    public void setIdCatTomaLogica(Long idCatTomaLogica) {
        this.idCatTomaLogica = idCatTomaLogica;
    }

    public void setIdCliente(Long idCliente) {
        this.idCliente = idCliente;
    }

    public void setIdCupr(Long idCupr) {
        this.idCupr = idCupr;
    }

    public void setIdEstadoTomaFisica(Integer idEstadoTomaFisica) {
        this.idEstadoTomaFisica = idEstadoTomaFisica;
    }

    public void setIdEstadoTomaLogica(Long idEstadoTomaLogica) {
        this.idEstadoTomaLogica = idEstadoTomaLogica;
    }

    public void setIdTarjetaRfid(Long idTarjetaRfid) {
        this.idTarjetaRfid = idTarjetaRfid;
    }

    public void setIdTipoConector(Integer idTipoConector) {
        this.idTipoConector = idTipoConector;
    }

    public void setIdTomaFisica(Long idTomaFisica) {
        this.idTomaFisica = idTomaFisica;
    }

    public void setIdTomaLogica(Long idTomaLogica) {
        this.idTomaLogica = idTomaLogica;
    }

    public void setModoCarga(Long modoCarga) {
        this.modoCarga = modoCarga;
    }

    public void setMostrarReserva(String mostrarReserva) {
        this.mostrarReserva = mostrarReserva;
    }

    public void setNomAsociado(String nomAsociado) {
        this.nomAsociado = nomAsociado;
    }

    public void setNomCliente(String nomCliente) {
        this.nomCliente = nomCliente;
    }

    public void setPotMaxima(Double potMaxima) {
        this.potMaxima = potMaxima;
    }

    public void setTarjetaRfid(Long tarjetaRfid) {
        this.tarjetaRfid = tarjetaRfid;
    }

    public void setTipoConector(String tipoConector) {
        this.tipoConector = tipoConector;
    }

    public void setTipoConectorI18n(String tipoConectorI18n) {
        this.tipoConectorI18n = tipoConectorI18n;
    }

    public void setTxtModoCarga(String txtModoCarga) {
        this.txtModoCarga = txtModoCarga;
    }

}
