/*
 * Holds the credentials and device details sent for a login; every field is fixed by the
 * constructor except the mobile identifier, which setMuid can replace afterwards.
 */
package com.prinevio.azkarga.data.model.login;

/**
 * LoginRequest
 *
 *
 */
public class LoginRequest {

    private String userName;
    private String password;
    private boolean indMantenerSesionAbierta;
    private String imei;
    private String numVersion;
    private String sistemaOper;
    private String muid;

    /**
     * The Constructor to initialize object
     *
     * @param userName               The user name
     * @param password               The password
     * @param muid                   Mobile unique identifier
     * @param indMantenerSesionAbierta Whether the session is kept open
     */
    public LoginRequest(String userName, String password, String muid, boolean indMantenerSesionAbierta,
                        String imei, String numVersion, String sistemaOper) {
        // The argument order differs from the field order: muid is the third parameter yet is
        // assigned last, so callers must pass it before the session flag, not after it.
        this.userName = userName;
        this.password = password;
        this.indMantenerSesionAbierta = indMantenerSesionAbierta;
        this.imei = imei;
        this.numVersion = numVersion;
        this.sistemaOper = sistemaOper;
        this.muid = muid;
    }

    public String getImei() {
        return imei;
    }
    public String getMuid() {
        return muid;
    }

    public String getNumVersion() {
        return numVersion;
    }

    public String getPassword() {
        return password;
    }

    public String getSistemaOper() {
        return sistemaOper;
    }

    public String getUserName() {
        return userName;
    }
    public boolean isIndMantenerSesionAbierta() {
        return indMantenerSesionAbierta;
    }

    /**
     * Only setter in the class, so muid is the one value that can change after construction.
     */
    public void setMuid(String muid) {
        this.muid = muid;
    }
}
