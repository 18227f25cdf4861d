/*
 * Holds the user record returned by a user-data check as a mutable bean, with one getter and one
 * setter per value. Every field is a wrapper type or a reference, so any of them may be null when
 * no value was set, and callers must null-check before unboxing. The profile list is kept by
 * reference, so this object has no separate copy of it.
 */
package com.prinevio.azkarga.data.model.user;

import com.prinevio.azkarga.domain.model.UserProfiles;

import java.util.List;

public class CheckUserDataResponse {

    private Long idUsuario;
    private Long idCliente;
    private Long idClienteDelta;
    private Long idTomaFisica;
    private Long idCuPR;
    /**
     * Integer rather than int, so an absent value stays null instead of becoming 0.
     */
    private Integer idEstadoPR;
    /**
     * Float holds the value in binary floating point, so a decimal such as 0.1 is stored
     * approximately, and sums of several values can drift by small fractions.
     */
    private Float saldoDisponible;
    private String numDocumento;
    private String nomUsuario;
    /**
     * Read and written only through getTipoCliente and setTipoCliente; no accessor carries the
     * field's own name.
     */
    private String tipoUsuario;
    private String codUsuario;
    /**
     * Kept as a String, unlike the Boolean indInteroperable, so no true/false conversion happens
     * here and callers compare it as text.
     */
    private String indRecargaEnCurso;
    /**
     * Also a String, so it is compared as text rather than tested as a Boolean.
     */
    private String indReservaEnVuelo;
    private String metodoPago;
    /**
     * A null Boolean here throws NullPointerException if it is unboxed directly in a condition;
     * Boolean.TRUE.equals(...) treats null as false.
     */
    private Boolean indInteroperable;
    private String dirFormateada;
    private String imgFoto;
    private Boolean activateAutoTop;
    private Boolean activeCorporateProfile;
    /**
     * Stored and returned by reference: getUserProfiles hands back the same list that was set, so
     * changes made through either path are visible to both.
     */
    private List<UserProfiles> userProfiles;

    public Boolean getActivateAutoTop() {
        return activateAutoTop;
    }

    public Boolean getActiveCorporateProfile() {
        return activeCorporateProfile;
    }

    public String getCodUsuario() {
        return codUsuario;
    }

    public String getDirFormateada() {
        return dirFormateada;
    }

    public Long getIdCliente() {
        return idCliente;
    }

    public Long getIdClienteDelta() {
        return idClienteDelta;
    }

    public Long getIdCuPR() {
        return idCuPR;
    }

    public Integer getIdEstadoPR() {
        return idEstadoPR;
    }

    public Long getIdTomaFisica() {
        return idTomaFisica;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }

    public String getImgFoto() {
        return imgFoto;
    }

    public Boolean getIndInteroperable() {
        return indInteroperable;
    }

    public String getIndRecargaEnCurso() {
        return indRecargaEnCurso;
    }

    public String getIndReservaEnVuelo() {
        return indReservaEnVuelo;
    }

    public String getMetodoPago() {
        return metodoPago;
    }

    public String getNomUsuario() {
        return nomUsuario;
    }

    public String getNumDocumento() {
        return numDocumento;
    }

    public Float getSaldoDisponible() {
        return saldoDisponible;
    }

    /**
     * Returns the tipoUsuario field even though the accessor is named for tipoCliente, and pairs
     * with setTipoCliente below.
     */
    public String getTipoCliente() {
        return tipoUsuario;
    }

    public List<UserProfiles> getUserProfiles() {
        return userProfiles;
    }

    public void setActivateAutoTop(Boolean activateAutoTop) {
        this.activateAutoTop = activateAutoTop;
    }

    public void setActiveCorporateProfile(Boolean activeCorporateProfile) {
        this.activeCorporateProfile = activeCorporateProfile;
    }

    public void setCodUsuario(String codUsuario) {
        this.codUsuario = codUsuario;
    }

    public void setDirFormateada(String dirFormateada) {
        this.dirFormateada = dirFormateada;
    }

    public void setIdCliente(Long idCliente) {
        this.idCliente = idCliente;
    }

    public void setIdClienteDelta(Long idClienteDelta) {
        this.idClienteDelta = idClienteDelta;
    }

    public void setIdCuPR(Long idCuPR) {
        this.idCuPR = idCuPR;
    }

    public void setIdEstadoPR(Integer idEstadoPR) {
        this.idEstadoPR = idEstadoPR;
    }

    public void setIdTomaFisica(Long idTomaFisica) {
        this.idTomaFisica = idTomaFisica;
    }

    public void setIdUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public void setImgFoto(String imgFoto) {
        this.imgFoto = imgFoto;
    }

    public void setIndInteroperable(Boolean indInteroperable) {
        this.indInteroperable = indInteroperable;
    }

    public void setIndRecargaEnCurso(String indRecargaEnCurso) {
        this.indRecargaEnCurso = indRecargaEnCurso;
    }

    public void setIndReservaEnVuelo(String indReservaEnVuelo) {
        this.indReservaEnVuelo = indReservaEnVuelo;
    }

    public void setMetodoPago(String metodoPago) {
        this.metodoPago = metodoPago;
    }

    public void setNomUsuario(String nomUsuario) {
        this.nomUsuario = nomUsuario;
    }

    public void setNumDocumento(String numDocumento) {
        this.numDocumento = numDocumento;
    }

    public void setSaldoDisponible(Float saldoDisponible) {
        this.saldoDisponible = saldoDisponible;
    }

    public void setTipoCliente(String tipoCliente) {
        this.tipoUsuario = tipoCliente;
    }

    public void setUserProfiles(List<UserProfiles> userProfiles) {
        this.userProfiles = userProfiles;
    }

}
