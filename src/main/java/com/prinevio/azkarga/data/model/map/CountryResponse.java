/*
 * Mutable, Serializable holder of seven String fields (codIdioma, codPais, codProvInter,
 * codProvincia, indComercializacion, nomPais, nomProvincia), filled by setters and read back by
 * getters with no checks or conversion. Only the implicit no-argument constructor exists, so every
 * field is null until its setter runs.
 */
package com.prinevio.azkarga.data.model.map;

import java.io.Serializable;

/**
 * POJO class holding a country response
 */

public class CountryResponse implements Serializable {

    private String codIdioma;

    private String codPais;

    /**
     * codProvInter and codProvincia are stored separately; nothing here derives one from the other
     * or checks that they agree.
     */
    private String codProvInter;

    private String codProvincia;

    /**
     * Kept as a String rather than a boolean, so any text, including null, passes through
     * unchanged.
     */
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
