/*
 * Holds three population strings, a code, a name and a second code, each read and written through
 * plain accessors; all three start as null.
 */
package com.prinevio.azkarga.domain.model;

public class Population {

    private String codPoblacion;
    private String nomPoblacion;
    /**
     * A code separate from codPoblacion; this class does not link the two.
     */
    private String codPoblacionInter;

    public String getCodPoblacion() {
        return codPoblacion;
    }

    public String getCodPoblacionInter() {
        return codPoblacionInter;
    }

    public String getNomPoblacion() {
        return nomPoblacion;
    }

    public void setCodPoblacion(String codPoblacion) {
        this.codPoblacion = codPoblacion;
    }

    public void setCodPoblacionInter(String codPoblacionInter) {
        this.codPoblacionInter = codPoblacionInter;
    }

    public void setNomPoblacion(String nomPoblacion) {
        this.nomPoblacion = nomPoblacion;
    }
}
