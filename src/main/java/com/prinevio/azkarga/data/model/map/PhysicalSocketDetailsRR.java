/*
 * Mutable holder of socket ids, state values (idEstado, desEstado and their Anterior
 * counterparts), connector data and flags, created empty through the no-argument constructor and
 * filled by setters, or through the three-argument constructor that sets only idPR, idTomaFisica
 * and indInteroperable. Paired values such as idEstado with desEstado are stored independently, so
 * a caller changing one must set the other itself. Nothing is validated.
 */
package com.prinevio.azkarga.data.model.map;

/**
 * POJO class holding physical socket details
 */
public class PhysicalSocketDetailsRR {

    private Long idConectorPotencia;
    private Long idPR;
    private Long idTomaFisica;
    private Boolean tiempoSuperior;
    /**
     * Primitive double: starts at 0.0 and cannot be null, unlike the Long and Boolean fields
     * beside it.
     */
    private double potenciaMaxima;
    private String tipoConector;
    private Long codTomaFisica;
    private String desEstado;
    private String desEstadoAnterior;
    /**
     * fecModifEstadoAnterior is a Long stored as given; no unit or format is applied here.
     */
    private Long fecModifEstadoAnterior;
    private Long idCatTomaFisica;
    private Long idEstado;
    private Long idEstadoAnterior;
    private Long idTomaLogica;
    /**
     * Primitive boolean, false by default; its getter is isIndInteroperable, not
     * getIndInteroperable.
     */
    private boolean indInteroperable;


    /**
     * Leaves wrapper fields null, potenciaMaxima at 0.0 and indInteroperable false until setters
     * run.
     */
    public PhysicalSocketDetailsRR() { }

    public Long getCodTomaFisica() {
        return codTomaFisica;
    }

    public String getDesEstado() {
        return desEstado;
    }

    public String getDesEstadoAnterior() {
        return desEstadoAnterior;
    }

    public Long getFecModifEstadoAnterior() {
        return fecModifEstadoAnterior;
    }

    public Long getIdCatTomaFisica() {
        return idCatTomaFisica;
    }

    public Long getIdConectorPotencia() {
        return idConectorPotencia;
    }

    public Long getIdEstado() {
        return idEstado;
    }

    public Long getIdEstadoAnterior() {
        return idEstadoAnterior;
    }

    public Long getIdPR() {
        return idPR;
    }

    public Long getIdTomaFisica() {
        return idTomaFisica;
    }

    public Long getIdTomaLogica() {
        return idTomaLogica;
    }

    public double getPotenciaMaxima() {
        return potenciaMaxima;
    }

    /**
     * tiempoSuperior is a boxed Boolean, so this can return null, unlike isIndInteroperable.
     */
    public Boolean getTiempoSuperior() {
        return tiempoSuperior;
    }

    public String getTipoConector() {
        return tipoConector;
    }

    public boolean isIndInteroperable() {
        return indInteroperable;
    }

    public void setCodTomaFisica(Long codTomaFisica) {
        this.codTomaFisica = codTomaFisica;
    }

    public void setDesEstado(String desEstado) {
        this.desEstado = desEstado;
    }

    public void setDesEstadoAnterior(String desEstadoAnterior) {
        this.desEstadoAnterior = desEstadoAnterior;
    }

    public void setFecModifEstadoAnterior(Long fecModifEstadoAnterior) {
        this.fecModifEstadoAnterior = fecModifEstadoAnterior;
    }

    public void setIdCatTomaFisica(Long idCatTomaFisica) {
        this.idCatTomaFisica = idCatTomaFisica;
    }

    public void setIdConectorPotencia(Long idConectorPotencia) {
        this.idConectorPotencia = idConectorPotencia;
    }

    public void setIdEstado(Long idEstado) {
        this.idEstado = idEstado;
    }

    public void setIdEstadoAnterior(Long idEstadoAnterior) {
        this.idEstadoAnterior = idEstadoAnterior;
    }

    public void setIdPR(Long idPR) {
        this.idPR = idPR;
    }

    public void setIdTomaFisica(Long idTomaFisica) {
        this.idTomaFisica = idTomaFisica;
    }

    public void setIdTomaLogica(Long idTomaLogica) {
        this.idTomaLogica = idTomaLogica;
    }

    public void setIndInteroperable(boolean indInteroperable) {
        this.indInteroperable = indInteroperable;
    }

    public void setPotenciaMaxima(double potenciaMaxima) {
        this.potenciaMaxima = potenciaMaxima;
    }

    public void setTiempoSuperior(Boolean tiempoSuperior) {
        this.tiempoSuperior = tiempoSuperior;
    }

    public void setTipoConector(String tipoConector) {
        this.tipoConector = tipoConector;
    }

    /**
     * indInteroperable arrives as a Boolean but is stored in a primitive field, so passing null
     * throws NullPointerException on unboxing; all other fields keep their defaults.
     */
    public PhysicalSocketDetailsRR(Long idPR, Long idTomaFisica, Boolean indInteroperable){
        this.idPR = idPR;
        this.idTomaFisica = idTomaFisica;
        this.indInteroperable = indInteroperable;
    }

}
