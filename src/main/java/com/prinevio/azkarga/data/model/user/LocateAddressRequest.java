/*
 * Carries the parts of an address for a lookup: codes and names for calle, poblacion, municipio
 * and provincia, Inter variants of three of those codes, a country code, the solicitud text and
 * two finca values. All fields are Strings that start null, and the bean neither validates nor
 * links them, so callers decide which combination to fill. Field names follow those in
 * CreateAddressRR, except that this class has no nomPais and adds finca beside idFinca.
 */
package com.prinevio.azkarga.data.model.user;

public class LocateAddressRequest {

    private String idCalle;
    private String nomCalle;
    private String codProvincia;
    private String nomProvincia;
    private String codPoblacion;
    private String nomPoblacion;
    private String codMunicipio;
    private String nomMunicipio;
    /**
     * For the country only the code is held; unlike the other levels, there is no name and no
     * Inter variant.
     */
    private String codPais;
    private String codProvinciaInter;
    private String codPoblacionInter;
    private String codMunicipioInter;
    /**
     * Free text with no check; CreateAddressRR defines SOLICITUD constants for a field of the same
     * name, but this class does not reference them.
     */
    private String solicitud;
    /**
     * idFinca and finca are independent fields, so setting one leaves the other unchanged, and a
     * caller that fills only one leaves the other null.
     */
    private String idFinca;
    private String finca;

    public String getCodMunicipio() {
        return codMunicipio;
    }

    public String getCodMunicipioInter() {
        return codMunicipioInter;
    }

    public String getCodPais() {
        return codPais;
    }

    public String getCodPoblacion() {
        return codPoblacion;
    }

    public String getCodPoblacionInter() {
        return codPoblacionInter;
    }

    public String getCodProvincia() {
        return codProvincia;
    }

    public String getCodProvinciaInter() {
        return codProvinciaInter;
    }

    public String getFinca() {
        return finca;
    }

    public String getIdCalle() {
        return idCalle;
    }

    public String getIdFinca() {
        return idFinca;
    }

    public String getNomCalle() {
        return nomCalle;
    }

    public String getNomMunicipio() {
        return nomMunicipio;
    }

    public String getNomPoblacion() {
        return nomPoblacion;
    }

    public String getNomProvincia() {
        return nomProvincia;
    }

    public String getSolicitud() {
        return solicitud;
    }

    public void setCodMunicipio(String codMunicipio) {
        this.codMunicipio = codMunicipio;
    }

    public void setCodMunicipioInter(String codMunicipioInter) {
        this.codMunicipioInter = codMunicipioInter;
    }

    public void setCodPais(String codPais) {
        this.codPais = codPais;
    }

    public void setCodPoblacion(String codPoblacion) {
        this.codPoblacion = codPoblacion;
    }

    public void setCodPoblacionInter(String codPoblacionInter) {
        this.codPoblacionInter = codPoblacionInter;
    }

    public void setCodProvincia(String codProvincia) {
        this.codProvincia = codProvincia;
    }

    public void setCodProvinciaInter(String codProvinciaInter) {
        this.codProvinciaInter = codProvinciaInter;
    }

    public void setFinca(String finca) {
        this.finca = finca;
    }

    public void setIdCalle(String idCalle) {
        this.idCalle = idCalle;
    }

    public void setIdFinca(String idFinca) {
        this.idFinca = idFinca;
    }

    public void setNomCalle(String nomCalle) {
        this.nomCalle = nomCalle;
    }

    public void setNomMunicipio(String nomMunicipio) {
        this.nomMunicipio = nomMunicipio;
    }

    public void setNomPoblacion(String nomPoblacion) {
        this.nomPoblacion = nomPoblacion;
    }

    public void setNomProvincia(String nomProvincia) {
        this.nomProvincia = nomProvincia;
    }

    public void setSolicitud(String solicitud) {
        this.solicitud = solicitud;
    }

}
