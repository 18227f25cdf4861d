/*
 * Holds an identification number with numVersion and sistemaOper, all three set through the only
 * constructor, plus result fields filled later through setters: resultMsg, a client code and five
 * Boolean flags. numVersion and sistemaOper have getters but no setters, so they are fixed once
 * the object is built. The Boolean flags start null until they are set.
 */
package com.prinevio.azkarga.data.model.user;

public class SearchByDocumentRR {

    private String numVersion;
    private String sistemaOper;
    private String identificationNumber;
    private String resultMsg;
    /**
     * Read and written as codCliente through getCodCliente and setCodCliente, although the field
     * itself is named codClient.
     */
    private String codClient;
    private Boolean noPerComer;
    private Boolean allowToPrinevioUtil;
    private Boolean allowToPrinevio;
    private Boolean noComComer;
    private Boolean clientSGPR;
    /**
     * The accessors here use the spelling FicticialAdress, which matches ResponseFindUser's getter
     * but not its setter.
     */
    private Boolean ficticialAdress;

    /**
     * There is no no-argument constructor, so every instance starts from these three values; none
     * of them is checked, so any of them may be null.
     */
    public SearchByDocumentRR(String identificationNumber, String numVersion, String sistemaOper) {
        this.identificationNumber = identificationNumber;
        this.numVersion = numVersion;
        this.sistemaOper = sistemaOper;
    }

    public Boolean getAllowToPrinevio() {
        return allowToPrinevio;
    }

    public Boolean getAllowToPrinevioUtil() {
        return allowToPrinevioUtil;
    }

    public Boolean getClientSGPR() {
        return clientSGPR;
    }

    public String getCodCliente() {
        return codClient;
    }

    public Boolean getFicticialAdress() {
        return ficticialAdress;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public Boolean getNoComComer() {
        return noComComer;
    }

    public Boolean getNoPerComer() {
        return noPerComer;
    }

    public String getNumVersion() {
        return numVersion;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getSistemaOper() {
        return sistemaOper;
    }

    public void setAllowToPrinevio(Boolean allowToPrinevio) {
        this.allowToPrinevio = allowToPrinevio;
    }

    public void setAllowToPrinevioUtil(Boolean allowToPrinevioUtil) {
        this.allowToPrinevioUtil = allowToPrinevioUtil;
    }

    public void setClientSGPR(Boolean clientSGPR) {
        this.clientSGPR = clientSGPR;
    }

    public void setCodCliente(String codCliente) {
        this.codClient = codCliente;
    }

    public void setFicticialAdress(Boolean ficticialAdress) {
        this.ficticialAdress = ficticialAdress;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public void setNoComComer(Boolean noComComer) {
        this.noComComer = noComComer;
    }

    public void setNoPerComer(Boolean noPerComer) {
        this.noPerComer = noPerComer;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
