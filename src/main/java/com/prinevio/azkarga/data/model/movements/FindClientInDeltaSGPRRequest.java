/*
 * Holds the fields of a client lookup: the identification number searched, the client code found,
 * whether the client exists, an address flag and a result message. It mirrors
 * FindClientInDeltaSGPRResponse field for field, but lacks that class's alternate JSON key for the
 * address flag.
 */
package com.prinevio.azkarga.data.model.movements;

public class FindClientInDeltaSGPRRequest {

    /**
     * Both flags are primitive booleans, so they read false when unset.
     */
    private boolean clientSGPR;
    private String codClient;
    private boolean ficticialAddress;
    private String identificationNumber;
    private String resultMsg;

    public String getCodClient() {
        return codClient;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public boolean isClientSGPR() {
        return clientSGPR;
    }

    public boolean isFicticialAddress() {
        return ficticialAddress;
    }

    public void setClientSGPR(boolean clientSGPR) {
        this.clientSGPR = clientSGPR;
    }

    public void setCodClient(String codClient) {
        this.codClient = codClient;
    }

    public void setFicticialAddress(boolean ficticialAddress) {
        this.ficticialAddress = ficticialAddress;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
