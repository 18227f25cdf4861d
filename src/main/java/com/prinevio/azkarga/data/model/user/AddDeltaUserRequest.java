/*
 * Holds a customer code, a user code and a password, two allow flags, two flags for commercial
 * communications and a document country. Each field is read and written through its own getter and
 * setter, without validation. The document-type constants are declared here, but no field or
 * method in this class uses them.
 */
package com.prinevio.azkarga.data.model.user;

public class AddDeltaUserRequest {

    /**
     * These codes match those in AddUserRR. TIPO_DOCUMENTO_OTROS and TIPO_DOCUMENTO_PASAPORTE
     * share the value PS, so comparing a stored code against either one gives the same answer.
     */
    public static final String TIPO_DOCUMENTO_DNI = "NI";
    public static final String TIPO_DOCUMENTO_CIF = "CI";
    public static final String TIPO_DOCUMENTO_NIE = "CT";
    public static final String TIPO_DOCUMENTO_OTROS = "PS";
    public static final String TIPO_DOCUMENTO_PASAPORTE = "PS";

    private String codCliente;
    private String codUsuario;
    private String password;
    /**
     * The four flags are boxed Booleans, so each may be null as well as true or false until it is
     * set.
     */
    private Boolean allowToPrinevio;
    private Boolean allowToPrinevioUtil;
    private Boolean noComComer;
    private Boolean noPerComer;
    private String paisEmisoDoc;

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

    public Boolean getNoComComer() {
        return noComComer;
    }

    public Boolean getNoPerComer() {
        return noPerComer;
    }

    public String getPaisEmisoDoc() {
        return paisEmisoDoc;
    }

    public String getPassword() {
        return password;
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

    public void setNoComComer(Boolean noComComer) {
        this.noComComer = noComComer;
    }

    public void setNoPerComer(Boolean noPerComer) {
        this.noPerComer = noPerComer;
    }

    public void setPaisEmisoDoc(String paisEmisoDoc) {
        this.paisEmisoDoc = paisEmisoDoc;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
