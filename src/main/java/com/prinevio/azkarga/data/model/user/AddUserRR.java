/*
 * Holds a full user record: ids for the user and the address, a photo as bytes, the names, a login
 * code and password, the document type, number and issuing country, the register type, the
 * customer code and the consent flags. Every instance field is reached through its own getter and
 * setter and starts null. No check links one field to another, such as tipDocumento to the
 * constants declared here.
 */
package com.prinevio.azkarga.data.model.user;

public class AddUserRR {

    /**
     * These are the same codes as in AddDeltaUserRequest. OTROS and PASAPORTE are both PS, so a
     * tipDocumento of PS matches either constant.
     */
    public static final String TIPO_DOCUMENTO_DNI = "NI";
    public static final String TIPO_DOCUMENTO_CIF = "CI";
    public static final String TIPO_DOCUMENTO_NIE = "CT";
    public static final String TIPO_DOCUMENTO_OTROS = "PS";
    public static final String TIPO_DOCUMENTO_PASAPORTE = "PS";

    /**
     * The boxed Long ids stay null until set, which callers can tell apart from an id of 0.
     */
    private Long idUsuario;
    private Long idDireccion;
    /**
     * The array is stored and returned by reference, not copied. Writing into the array returned
     * by getImgFoto therefore changes the photo held here, and so does a later change by the
     * caller who passed it to setImgFoto.
     */
    private byte[] imgFoto;
    private Boolean noPerComer;
    private Boolean noComComer;
    private String codUsuario;
    private String password;
    private String nomCliente;
    private String nomApellido1;
    private String nomApellido2;
    private Boolean allowToPrinevio;
    private Boolean allowToPrinevioUtil;
    private String registerType;
    private String codCliente;

    /**
     * tipDocumento is free text, and nothing here limits it to the TIPO_DOCUMENTO values.
     * numDocumento is not checked against the chosen type either.
     */
    private String tipDocumento;
    private String numDocumento;

    private String paisEmisorDoc;

    public Boolean getAllowToPrinevio() {
        return allowToPrinevio;
    }

    public Boolean getAllowToPrinevioUtil() {
        return allowToPrinevioUtil;
    }

    public String getCodCliente() {
        return codCliente;
    }

    public String getCodUsuario() {
        return codUsuario;
    }

    public Long getIdDireccion() {
        return idDireccion;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }

    public byte[] getImgFoto() {
        return imgFoto;
    }

    public Boolean getNoComComer() {
        return noComComer;
    }

    public Boolean getNoPerComer() {
        return noPerComer;
    }

    public String getNomApellido1() {
        return nomApellido1;
    }

    public String getNomApellido2() {
        return nomApellido2;
    }

    public String getNomCliente() {
        return nomCliente;
    }

    public String getNumDocumento() {
        return numDocumento;
    }

    public String getPaisEmisorDoc() {
        return paisEmisorDoc;
    }

    public String getPassword() {
        return password;
    }

    public String getRegisterType() {
        return registerType;
    }

    public String getTipDocumento() {
        return tipDocumento;
    }

    public void setAllowToPrinevio(Boolean allowToPrinevio) {
        this.allowToPrinevio = allowToPrinevio;
    }

    public void setAllowToPrinevioUtil(Boolean allowToPrinevioUtil) {
        this.allowToPrinevioUtil = allowToPrinevioUtil;
    }

    public void setCodCliente(String codCliente) {
        this.codCliente = codCliente;
    }

    public void setCodUsuario(String codUsuario) {
        this.codUsuario = codUsuario;
    }

    public void setIdDireccion(Long idDireccion) {
        this.idDireccion = idDireccion;
    }

    public void setIdUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public void setImgFoto(byte[] imgFoto) {
        this.imgFoto = imgFoto;
    }

    public void setNoComComer(Boolean noComComer) {
        this.noComComer = noComComer;
    }

    public void setNoPerComer(Boolean noPerComer) {
        this.noPerComer = noPerComer;
    }

    public void setNomApellido1(String nomApellido1) {
        this.nomApellido1 = nomApellido1;
    }

    public void setNomApellido2(String nomApellido2) {
        this.nomApellido2 = nomApellido2;
    }

    public void setNomCliente(String nomCliente) {
        this.nomCliente = nomCliente;
    }

    public void setNumDocumento(String numDocumento) {
        this.numDocumento = numDocumento;
    }

    public void setPaisEmisorDoc(String paisEmisorDoc) {
        this.paisEmisorDoc = paisEmisorDoc;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public void setTipDocumento(String tipDocumento) {
        this.tipDocumento = tipDocumento;
    }
}
