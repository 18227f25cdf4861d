/*
 * Carries the fields of a request to add a charge point: the submitting user's idUsuario, the
 * coordinates, the country, province and municipality identifiers, numeroTomas, a comment, an
 * Imagen and an optional street and number. The constructor fills everything except calle and
 * numero, which stay null until setCalle and setNumero are called, so a caller that has an address
 * sets them after construction.
 */
package com.prinevio.azkarga.data.model.map;

public class AddChargePointRequest {

    private long idUsuario;
    /**
     * latitud and longitud are stored as given with no range check; the constructor takes latitude
     * before longitude, and because both are double, swapping the arguments still compiles but
     * places the point elsewhere.
     */
    private double latitud;
    private double longitud;
    private String idPais;
    private String idProvincia;
    private String idMunicipio;
    private int numeroTomas;
    private String comentario;
    private Imagen imagen;
    private String calle;
    private String numero;


    /**
     * calle and numero are not parameters here; they start null and change only through their
     * setters. The three String identifiers are also adjacent, so their order (country, province,
     * municipality) must be kept when calling.
     */
    public AddChargePointRequest(long idUsuario, double latitud, double longitud, String idPais, String idProvincia, String idMunicipio, int numeroTomas, String comentario, Imagen imagen) {
        this.idUsuario = idUsuario;
        this.latitud = latitud;
        this.longitud = longitud;
        this.idPais = idPais;
        this.idProvincia = idProvincia;
        this.idMunicipio = idMunicipio;
        this.numeroTomas = numeroTomas;
        this.comentario = comentario;
        this.imagen = imagen;
    }


    public String getCalle() {
        return calle;
    }

    public String getComentario() {
        return comentario;
    }

    public String getIdMunicipio() {
        return idMunicipio;
    }

    public String getIdPais() {
        return idPais;
    }

    public String getIdProvincia() {
        return idProvincia;
    }

    public long getIdUsuario() {
        return idUsuario;
    }

    public Imagen getImagen() {
        return imagen;
    }

    public double getLatitud() {
        return latitud;
    }

    public double getLongitud() {
        return longitud;
    }

    public String getNumero() {
        return numero;
    }

    public int getNumeroTomas() {
        return numeroTomas;
    }

    public void setCalle(String calle) {
        this.calle = calle;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public void setIdMunicipio(String idMunicipio) {
        this.idMunicipio = idMunicipio;
    }

    public void setIdPais(String idPais) {
        this.idPais = idPais;
    }

    public void setIdProvincia(String idProvincia) {
        this.idProvincia = idProvincia;
    }

    public void setIdUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public void setImagen(Imagen imagen) {
        this.imagen = imagen;
    }

    public void setLatitud(double latitud) {
        this.latitud = latitud;
    }

    public void setLongitud(double longitud) {
        this.longitud = longitud;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public void setNumeroTomas(int numeroTomas) {
        this.numeroTomas = numeroTomas;
    }
}
