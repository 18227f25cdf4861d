/*
 * Carries a client code and four Boolean flags. Because the flags are Boolean wrappers, each can
 * be true, false or null, and null stays distinct from false. SearchByDocumentRR has the same four
 * flags and a client code, with matching getter names, so values can be copied across setter by
 * setter.
 */
package com.prinevio.azkarga.data.model.user;

public class SaveConsentsRequest {

    private Boolean allowToPrinevioUtil;
    private Boolean allowToPrinevio;
    private Boolean noComComer;
    private Boolean noPerComer;
    private String codCliente;

    public Boolean getAllowToPrinevio() {
        return allowToPrinevio;
    }

    public Boolean getAllowToPrinevioUtil() {
        return allowToPrinevioUtil;
    }

    public String getCodCliente() {
        return codCliente;
    }

    public Boolean getNoComComer() {
        return noComComer;
    }

    public Boolean getNoPerComer() {
        return noPerComer;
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

    public void setNoComComer(Boolean noComComer) {
        this.noComComer = noComComer;
    }

    public void setNoPerComer(Boolean noPerComer) {
        this.noPerComer = noPerComer;
    }
}
