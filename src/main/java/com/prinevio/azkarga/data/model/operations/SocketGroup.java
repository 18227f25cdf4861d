/*
 * Holds one socket group as a serializable bean, with plain getters and setters over its fields
 * and a nested list of Socket objects. The boxed Long fields read as null until set. The int and
 * long fields read as 0 until set, so callers must null-check the Long getters before unboxing
 * them.
 */
package com.prinevio.azkarga.data.model.operations;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, writing an instance out also needs the list's runtime class
 * and each Socket in it to be serializable.
 */
public class SocketGroup implements Serializable {

    private String codTarjetaRfid;

    /**
     * This is a boxed Long, so null means it was never set, and auto-unboxing a null into a long
     * throws NullPointerException.
     */
    private Long codTomaLogica;

    private String desApellido1;

    private String desApellido2;

    private String estadoTomaLogica;

    private String estadoTomaLogicaI18n;

    /**
     * The value is kept as a String with no parsing here, so its format is whatever the setter was
     * given.
     */
    private String fechaActualizacion;

    private Long idEstadoTomaLogica;

    private String idTarjetaRfid;

    private Long idTomaLogica;

    /**
     * As a primitive int this starts at 0, so an unset value cannot be told apart from a real 0.
     */
    private int idVelocidadCarga;

    private List<Socket> listTomasFisicasData;

    private String nomAsociado;

    private String nomCliente;

    /**
     * As a primitive long this also starts at 0 when unset.
     */
    private long potenciaMax;

    public String getCodTarjetaRfid() {
        return codTarjetaRfid;
    }

    public Long getCodTomaLogica() {
        return codTomaLogica;
    }

    public String getDesApellido1() {
        return desApellido1;
    }

    public String getDesApellido2() {
        return desApellido2;
    }

    public String getEstadoTomaLogica() {
        return estadoTomaLogica;
    }

    public String getEstadoTomaLogicaI18n() {
        return estadoTomaLogicaI18n;
    }

    public String getFechaActualizacion() {
        return fechaActualizacion;
    }

    public Long getIdEstadoTomaLogica() {
        return idEstadoTomaLogica;
    }

    public String getIdTarjetaRfid() {
        return idTarjetaRfid;
    }

    public Long getIdTomaLogica() {
        return idTomaLogica;
    }

    public int getIdVelocidadCarga() {
        return idVelocidadCarga;
    }

    public List<Socket> getListTomasFisicasData() {
        return listTomasFisicasData;
    }

    public String getNomAsociado() {
        return nomAsociado;
    }

    public String getNomCliente() {
        return nomCliente;
    }

    public long getPotenciaMax() {
        return potenciaMax;
    }

    public void setCodTarjetaRfid(String codTarjetaRfid) {
        this.codTarjetaRfid = codTarjetaRfid;
    }

    public void setCodTomaLogica(Long codTomaLogica) {
        this.codTomaLogica = codTomaLogica;
    }

    public void setDesApellido1(String desApellido1) {
        this.desApellido1 = desApellido1;
    }

    public void setDesApellido2(String desApellido2) {
        this.desApellido2 = desApellido2;
    }

    public void setEstadoTomaLogica(String estadoTomaLogica) {
        this.estadoTomaLogica = estadoTomaLogica;
    }

    public void setEstadoTomaLogicaI18n(String estadoTomaLogicaI18n) {
        this.estadoTomaLogicaI18n = estadoTomaLogicaI18n;
    }

    public void setFechaActualizacion(String fechaActualizacion) {
        this.fechaActualizacion = fechaActualizacion;
    }

    public void setIdEstadoTomaLogica(Long idEstadoTomaLogica) {
        this.idEstadoTomaLogica = idEstadoTomaLogica;
    }

    public void setIdTarjetaRfid(String idTarjetaRfid) {
        this.idTarjetaRfid = idTarjetaRfid;
    }

    public void setIdTomaLogica(Long idTomaLogica) {
        this.idTomaLogica = idTomaLogica;
    }

    public void setIdVelocidadCarga(int idVelocidadCarga) {
        this.idVelocidadCarga = idVelocidadCarga;
    }

    /**
     * The list reference is stored without copying, and the getter returns that same reference, so
     * a change made through either one is seen by both.
     */
    public void setListTomasFisicasData(List<Socket> listTomasFisicasData) {
        this.listTomasFisicasData = listTomasFisicasData;
    }

    public void setNomAsociado(String nomAsociado) {
        this.nomAsociado = nomAsociado;
    }

    public void setNomCliente(String nomCliente) {
        this.nomCliente = nomCliente;
    }

    public void setPotenciaMax(long potenciaMax) {
        this.potenciaMax = potenciaMax;
    }

}
