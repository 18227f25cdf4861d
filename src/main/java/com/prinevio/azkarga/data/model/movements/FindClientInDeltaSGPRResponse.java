/*
 * Holds the result of a client lookup: whether the client exists, its code, the identification
 * number, an address flag and a result message.
 */
package com.prinevio.azkarga.data.model.movements;

import com.google.gson.annotations.SerializedName;

public class FindClientInDeltaSGPRResponse {

    /**
     * Primitive booleans read false when the JSON omits them, while the String fields stay null.
     */
    private boolean clientSGPR;
    private String codClient;
    /**
     * Gson reads this flag from the key "ficticialAdress" and also accepts "ficticialAddress";
     * when writing JSON it uses the first spelling.
     */
    @SerializedName(value = "ficticialAdress", alternate = {"ficticialAddress"})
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
