/*
 * Carries an auth token, a refresh token, an imei, a muid and a Boolean flag, each read and
 * written through its own getter and setter.
 */
package com.prinevio.azkarga.data.model.token;

public class TokenRefreshRR {

    private String authToken;
    private String refreshToken;
    private String imei;
    private String muid;
    private Boolean indMantenerAbierta;

    /**
     * Only authToken, refreshToken and imei start as empty strings. muid and indMantenerAbierta
     * stay null, so callers that read those two must handle null.
     */
    public TokenRefreshRR(){
        this.authToken = "";
        this.refreshToken = "";
        this.imei = "";
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getImei() {
        return imei;
    }

    /**
     * This is a boxed Boolean, so it may be null as well as true or false.
     */
    public Boolean getIndMantenerAbierta() {
        return indMantenerAbierta;
    }

    public String getMuid() {
        return muid;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIndMantenerAbierta(Boolean indMantenerAbierta) {
        this.indMantenerAbierta = indMantenerAbierta;
    }

    public void setMuid(String muid) {
        this.muid = muid;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
