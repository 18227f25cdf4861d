/*
 * A plain mutable bean with three string fields, codElementoInter, codProvincia and nomProvincia.
 * Each has a getter that returns exactly what its setter last stored, with no validation.
 */
package com.prinevio.azkarga.domain.model;

public class Province {

    // Instance Variables ----------------------------------------------------------------------------------------------
    private String codElementoInter;
    /**
     * No field has an initializer, so each one is null until its setter runs. Empty strings are
     * also stored as given.
     */
    private String codProvincia;
    private String nomProvincia;


    // Getters & Setters -----------------------------------------------------------------------------------------------
    public String getCodElementoInter() {
        return this.codElementoInter;
    }

    public void setCodElementoInter(String codElementoInter) {
        this.codElementoInter = codElementoInter;
    }

    public String getCodProvincia() {
        return this.codProvincia;
    }

    public void setCodProvincia(String codProvincia) {
        this.codProvincia = codProvincia;
    }

    public String getNomProvincia() {
        return this.nomProvincia;
    }

    public void setNomProvincia(String nomProvincia) {
        this.nomProvincia = nomProvincia;
    }
}
