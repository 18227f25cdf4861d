/*
 * Holds one promotion as Gson reads it, with keys equal to the field names. Every field is boxed,
 * so each can be null when its key is missing, and the accessors only read and write the fields.
 */
package com.prinevio.azkarga.data.model.user;

public class CheckPromotionsResponse {

    public Long getFechaFin() { return fechaFin; }

    public void setFechaFin(Long fechaFin) { this.fechaFin = fechaFin; }

    /**
     * A Long with no unit or format checked here; callers decide how to read it and must handle
     * null.
     */
    private Long fechaFin;

    public Boolean getAplicaPRPrinevio() {
        return aplicaPRPrinevio;
    }

    public void setAplicaPRPrinevio(Boolean aplicaPRPrinevio) {
        this.aplicaPRPrinevio = aplicaPRPrinevio;
    }

    public Boolean getAplicaPRInteroperabilidad() {
        return aplicaPRInteroperabilidad;
    }

    public void setAplicaPRInteroperabilidad(Boolean aplicaPRInteroperabilidad) {
        this.aplicaPRInteroperabilidad = aplicaPRInteroperabilidad;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public Integer getPorcentaje() {
        return porcentaje;
    }

    public void setPorcentaje(Integer porcentaje) {
        this.porcentaje = porcentaje;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public Integer getIdPromocion() {
        return idPromocion;
    }

    public void setIdPromocion(Integer idPromocion) {
        this.idPromocion = idPromocion;
    }

    private Boolean aplicaPRPrinevio;

    private Boolean aplicaPRInteroperabilidad;

    private String descripcion;

    /**
     * Integer, so a missing percentage is null, and unboxing it for arithmetic needs a null check
     * first.
     */
    private Integer porcentaje;

    private String titulo;

    private Integer idPromocion;

}
