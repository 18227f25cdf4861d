/*
 * Carries an address as a mutable bean, with identifiers, codes and names for calle, finca,
 * poblacion, municipio, provincia and pais, plus the detail fields numero, bis, tipoBis, piso and
 * portal. Every field is a String except the Long idDireccion, and all fields start null until
 * set. The class also defines six String constants whose prefix matches the solicitud field. The
 * class itself never checks solicitud against those constants, so any string is accepted.
 */
package com.prinevio.azkarga.data.model.user;

public class CreateAddressRR {
    /**
     * Public constants that callers can compare against or pass to setSolicitud; using them
     * instead of literals keeps the exact lowercase spelling consistent wherever they are used.
     */
    public static final String SOLICITUD_DIRECCION = "direccion";
    public static final String SOLICITUD_PROVINCIA = "provincia";
    public static final String SOLICITUD_POBLACION = "poblacion";
    public static final String SOLICITUD_MUNICIPIO = "municipio";
    public static final String SOLICITUD_CALLE = "calle";
    public static final String SOLICITUD_FINCA = "finca";

    /**
     * The only numeric field; because it is a Long it may be null, which stays distinct from an id
     * of 0.
     */
    private Long idDireccion;
    /**
     * idFinca and idCalle are Strings rather than numbers, so leading zeros and non-digit
     * characters are kept unchanged.
     */
    private String idFinca;
    private String idCalle;
    private String nomCalle;
    /**
     * Each locality level has a plain code, an Inter variant and a name (codPoblacion,
     * codPoblacionInter and nomPoblacion, and likewise for municipio and provincia). The three
     * values are set independently, so nothing here keeps them consistent with each other.
     */
    private String codPoblacion;
    private String codPoblacionInter;
    private String codProvinciaInter;
    private String nomPoblacion;
    private String codProvincia;
    private String nomProvincia;
    private String codMunicipio;
    private String codMunicipioInter;
    private String nomMunicipio;
    private String codPais;
    private String nomPais;
    /**
     * Kept as text, so a postal code with a leading zero, such as "01001", is not shortened to
     * 1001.
     */
    private String numCodigoPostal;
    private String idioma;
    private String tipoVia;
    private String numero;
    /**
     * bis and tipoBis are separate fields; LocateAddressResponse has bis and tipBis instead, so
     * copying between the two classes has to pair the names by hand.
     */
    private String bis;
    private String tipoBis;
    private String piso;
    private String portal;
    /**
     * Free text with no check; see the SOLICITUD constants above for the values defined alongside
     * it.
     */
    private String solicitud;

    public String getBis() {
        return bis;
    }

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

    public String getIdCalle() {
        return idCalle;
    }

    public Long getIdDireccion() {
        return idDireccion;
    }

    public String getIdFinca() {
        return idFinca;
    }

    public String getIdioma() {
        return idioma;
    }

    public String getNomCalle() {
        return nomCalle;
    }

    public String getNomMunicipio() {
        return nomMunicipio;
    }

    public String getNomPais() {
        return nomPais;
    }

    public String getNomPoblacion() {
        return nomPoblacion;
    }

    public String getNomProvincia() {
        return nomProvincia;
    }

    public String getNumCodigoPostal() {
        return numCodigoPostal;
    }

    public String getNumero() {
        return numero;
    }

    public String getPiso() {
        return piso;
    }

    public String getPortal() {
        return portal;
    }

    public String getSolicitud() {
        return solicitud;
    }

    public String getTipoBis() {
        return tipoBis;
    }

    public String getTipoVia() {
        return tipoVia;
    }

    public void setBis(String bis) {
        this.bis = bis;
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

    public void setIdCalle(String idCalle) {
        this.idCalle = idCalle;
    }

    public void setIdDireccion(Long idDireccion) {
        this.idDireccion = idDireccion;
    }

    public void setIdFinca(String idFinca) {
        this.idFinca = idFinca;
    }

    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    public void setNomCalle(String nomCalle) {
        this.nomCalle = nomCalle;
    }

    public void setNomMunicipio(String nomMunicipio) {
        this.nomMunicipio = nomMunicipio;
    }

    public void setNomPais(String nomPais) {
        this.nomPais = nomPais;
    }

    public void setNomPoblacion(String nomPoblacion) {
        this.nomPoblacion = nomPoblacion;
    }

    public void setNomProvincia(String nomProvincia) {
        this.nomProvincia = nomProvincia;
    }

    public void setNumCodigoPostal(String numCodigoPostal) {
        this.numCodigoPostal = numCodigoPostal;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public void setPiso(String piso) {
        this.piso = piso;
    }

    public void setPortal(String portal) {
        this.portal = portal;
    }

    /**
     * Accepts any string, including null, without comparing it to the SOLICITUD constants.
     */
    public void setSolicitud(String solicitud) {
        this.solicitud = solicitud;
    }

    public void setTipoBis(String tipoBis) {
        this.tipoBis = tipoBis;
    }

    public void setTipoVia(String tipoVia) {
        this.tipoVia = tipoVia;
    }
}
