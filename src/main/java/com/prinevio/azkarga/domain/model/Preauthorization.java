/*
 * Holds a preauthorization's status, amount, id and charged amount; only the status is required at
 * construction.
 */
package com.prinevio.azkarga.domain.model;

public class Preauthorization {

    private PreauthorizationStatus preauthorizationStatus;
    /**
     * The numeric fields start at -1 and the id starts as an empty string, so the getters return
     * these values, rather than null or 0, until a setter runs.
     */
    private float amount = -1;
    private String idPreauthorization = "";
    /**
     * A Float wrapper, unlike amount, so setImporteCobro can store null.
     */
    private Float importeCobro = -1f;

    public Preauthorization(PreauthorizationStatus status) {
        preauthorizationStatus = status;
    }

    public float getAmount() {
        return amount;
    }

    public String getIdPreauthorization() {
        return idPreauthorization;
    }

    public Float getImporteCobro() {
        return importeCobro;
    }

    public PreauthorizationStatus getPreauthorizationStatus() {
        return preauthorizationStatus;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setIdPreauthorization(String idPreauthorization) {
        this.idPreauthorization = idPreauthorization;
    }

    public void setImporteCobro(Float importeCobro) {
        this.importeCobro = importeCobro;
    }

    public void setPreauthorizationStatus(PreauthorizationStatus preauthorizationStatus) {
        this.preauthorizationStatus = preauthorizationStatus;
    }
}
