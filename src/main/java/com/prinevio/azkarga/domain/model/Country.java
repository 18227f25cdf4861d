/*
 * Holds seven String values, each with a plain getter and setter and no validation or derived
 * state, so any field stays null until its setter runs.
 */
package com.prinevio.azkarga.domain.model;

/**
 * A mutable bean with no equals or hashCode override, so two instances with the same values are
 * still unequal and hash by identity; callers that dedupe instances or look them up in maps must
 * compare fields themselves.
 */
public class Country {


    private String codIdioma;

    private String codPais;

    private String codProvInter;

    private String codProvincia;

    private String indComercializacion;

    private String nomPais;

    private String nomProvincia;

    public String getCodIdioma() {
        return codIdioma;
    }

    public String getCodPais() {
        return codPais;
    }

    public String getCodProvInter() {
        return codProvInter;
    }

    public String getCodProvincia() {
        return codProvincia;
    }

    public String getIndComercializacion() {
        return indComercializacion;
    }

    public String getNomPais() {
        return nomPais;
    }

    public String getNomProvincia() {
        return nomProvincia;
    }

    public void setCodIdioma(String codIdioma) {
        this.codIdioma = codIdioma;
    }

    public void setCodPais(String codPais) {
        this.codPais = codPais;
    }

    public void setCodProvInter(String codProvInter) {
        this.codProvInter = codProvInter;
    }

    public void setCodProvincia(String codProvincia) {
        this.codProvincia = codProvincia;
    }

    public void setIndComercializacion(String indComercializacion) {
        this.indComercializacion = indComercializacion;
    }

    public void setNomPais(String nomPais) {
        this.nomPais = nomPais;
    }

    public void setNomProvincia(String nomProvincia) {
        this.nomProvincia = nomProvincia;
    }

}
