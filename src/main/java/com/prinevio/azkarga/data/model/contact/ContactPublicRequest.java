/*
 * Holds a contact form payload: subject and description text, attachments, user and device
 * details, coordinates, an id and an interoperability flag. Each @SerializedName fixes its English
 * JSON key for Gson, so the Spanish field names can be renamed without changing the wire format.
 * The constructor fills every field at once, and the setters let a caller adjust single values
 * afterwards.
 */
package com.prinevio.azkarga.data.model.contact;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactPublicRequest {
    /**
     * Stored as given; Gson writes each byte[] as a JSON array of numbers, not as base64 text.
     */
    @SerializedName("attachments")
    private List<byte[]> adjuntos;

    @SerializedName("subject")
    private String asunto;

    @SerializedName("userCode")
    private String codUsuario;

    @SerializedName("description")
    private String descripcion;

    /**
     * Boxed Double so the coordinates can be null; with Gson's default settings a null field is
     * left out of the JSON rather than sent as null.
     */
    @SerializedName("userLatitude")
    private Double latUser;

    @SerializedName("userLongitude")
    private Double longUser;

    @SerializedName("deviceModel")
    private String modeloDispositivo;

    @SerializedName("username")
    private String nombre;

    @SerializedName("appVersionNumber")
    private String numVersionApp;

    @SerializedName("soVersionNumber")
    private String numVersionSO;

    @SerializedName("phoneNumber")
    private String telefono;

    @SerializedName("cuprId")
    private String idCUPR;

    /**
     * Boxed Boolean, so it has three states: true, false or null, and null is omitted by default
     * Gson output.
     */
    @SerializedName("interoperabilityIndicator")
    private Boolean indInteroperable;

    /**
     * idCUPR and indInteroperable come last here, unlike the field order, and
     * ContactPrivateRequest relies on that position, so keep the two in step. The list and strings
     * are stored by reference without checks.
     */
    public ContactPublicRequest(List<byte[]> adjuntos, String asunto, String codUsuario, String descripcion, Double latUser, Double longUser, String modeloDispositivo, String nombre,
                                String numVersionApp, String numVersionSO, String telefono, String idCUPR, Boolean indInteroperable) {
        this.adjuntos = adjuntos;
        this.asunto = asunto;
        this.codUsuario = codUsuario;
        this.descripcion = descripcion;
        this.latUser = latUser;
        this.longUser = longUser;
        this.modeloDispositivo = modeloDispositivo;
        this.nombre = nombre;
        this.numVersionApp = numVersionApp;
        this.numVersionSO = numVersionSO;
        this.telefono = telefono;
        this.idCUPR = idCUPR;
        this.indInteroperable = indInteroperable;
    }

    /**
     * Returns the held list itself, so changes made through it alter this request.
     */
    public List<byte[]> getAdjuntos() {
        return adjuntos;
    }

    public void setAdjuntos(List<byte[]> adjuntos) {
        this.adjuntos = adjuntos;
    }

    public String getAsunto() {
        return asunto;
    }

    public void setAsunto(String asunto) {
        this.asunto = asunto;
    }

    public String getCodUsuario() {
        return codUsuario;
    }

    public void setCodUsuario(String codUsuario) {
        this.codUsuario = codUsuario;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getIdCUPR() {
        return idCUPR;
    }

    public void setIdCUPR(String idCUPR) {
        this.idCUPR = idCUPR;
    }

    public Double getLatUser() {
        return latUser;
    }

    public void setLatUser(Double latUser) {
        this.latUser = latUser;
    }

    public Double getLongUser() {
        return longUser;
    }

    public void setLongUser(Double longUser) {
        this.longUser = longUser;
    }

    public String getModeloDispositivo() {
        return modeloDispositivo;
    }

    public void setModeloDispositivo(String modeloDispositivo) {
        this.modeloDispositivo = modeloDispositivo;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getNumVersionApp() {
        return numVersionApp;
    }

    public void setNumVersionApp(String numVersionApp) {
        this.numVersionApp = numVersionApp;
    }

    public String getNumVersionSO() {
        return numVersionSO;
    }

    public void setNumVersionSO(String numVersionSO) {
        this.numVersionSO = numVersionSO;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it into a boolean gets a
     * NullPointerException when it was never set.
     */
    public Boolean isIndInteroperable() {
        return indInteroperable;
    }

    public void setIndInteroperable(Boolean indInteroperable) {
        this.indInteroperable = indInteroperable;
    }

}
