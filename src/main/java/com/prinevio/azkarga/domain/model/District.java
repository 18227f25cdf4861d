/*
 * Holds three Strings, codMunicipio, codMunicipioInter and nomMunicipio, with plain accessors that
 * store and return the values unchanged.
 */
package com.prinevio.azkarga.domain.model;

public class District {

    private String codMunicipio;

    /**
     * Kept apart from codMunicipio with no rule linking the two, so setting one leaves the other
     * as it was, possibly null.
     */
    private String codMunicipioInter;

    private String nomMunicipio;

    public String getCodMunicipio() {
        return codMunicipio;
    }

    public String getCodMunicipioInter() {
        return codMunicipioInter;
    }

    public String getNomMunicipio() {
        return nomMunicipio;
    }

    public void setCodMunicipio(String codMunicipio) {
        this.codMunicipio = codMunicipio;
    }

    public void setCodMunicipioInter(String codMunicipioInter) {
        this.codMunicipioInter = codMunicipioInter;
    }

    public void setNomMunicipio(String nomMunicipio) {
        this.nomMunicipio = nomMunicipio;
    }
}
