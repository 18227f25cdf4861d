/*
 * Holds the user data returned by the server, bound by Gson from JSON keys that equal the field
 * names, since no field is annotated. Every field is a nullable reference type that stays null
 * when its key is missing, except hasAcceptedCommentConsent, whose initializer sets false. That
 * initializer survives deserialization because the class has an implicit no-arg constructor for
 * Gson to call. The accessors only read and write fields.
 */
package com.prinevio.azkarga.data.model.user;

import com.prinevio.azkarga.domain.model.CustomerData;
import com.prinevio.azkarga.domain.model.MyPrinevioCollective;
import com.prinevio.azkarga.domain.model.UserProfiles;

import java.util.List;

public class CheckNewUserDataResponse {

    private String dirFormateada;

    private String lastAccess;

    private String profilePictureUpdateDate;

    /**
     * Float, so a missing balance is null and arithmetic on getSaldoDisponible must check for null
     * before unboxing. A decimal such as 0.1 is held only approximately.
     */
    private Float saldoDisponible;

    private String surname1;

    private String surname2;

    /**
     * Boolean rather than boolean, so callers see three states: true, false, and null when the key
     * is missing. activeCorporateProfile below behaves the same.
     */
    private Boolean activateAutoTop;

    private String imgFoto;

    private String userCode;

    private String userId;

    private String username;

    private MyPrinevioCollective miPrinevioCollective;

    /**
     * Null, not an empty list, when the key is missing; an empty JSON array gives an empty list.
     */
    private List<UserProfiles> userProfiles;

    private Boolean activeCorporateProfile;

    private String codeProfile;

    /**
     * Unboxes the field to a primitive, so it depends on the field being non-null. When the key is
     * absent, the initializer supplies false.
     */
    public boolean hasAcceptedCommentConsent() {
        return hasAcceptedCommentConsent;
    }

    public void setHasAcceptedCommentConsent(boolean hasAcceptedCommentConsent) {
        this.hasAcceptedCommentConsent = hasAcceptedCommentConsent;
    }

    /**
     * The accessors use boolean, but the field is boxed; Gson reads the key
     * hasAcceptedCommentConsent into it, not through the accessors.
     */
    private Boolean hasAcceptedCommentConsent = false;

    private CustomerData customerData;

    public String getLastAccess() {
        return lastAccess;
    }

    public Float getSaldoDisponible() {
        return saldoDisponible;
    }

    public String getDirFormateada() {
        return dirFormateada;
    }


    public String getSurname1() {
        return surname1;
    }

    public String getSurname2() {
        return surname2;
    }

    public Boolean getActivateAutoTop() {
        return activateAutoTop;
    }

    public String getImgFoto() {
        return imgFoto;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    /**
     * The accessors say MyPrinevioCollective, but the field, and with it the JSON key, is
     * miPrinevioCollective. Renaming the field changes the key that is read.
     */
    public MyPrinevioCollective getMyPrinevioCollective() {
        return miPrinevioCollective;
    }

    public List<UserProfiles> getUserProfiles() {
        return userProfiles;
    }

    public void setLastAccess(String lastAccess) {
        this.lastAccess = lastAccess;
    }

    public void setDirFormateada(String dirFormateada) {
        this.dirFormateada = dirFormateada;
    }

    public void setSaldoDisponible(Float saldoDisponible) {
        this.saldoDisponible = saldoDisponible;
    }

    public void setSurname1(String surname1) {
        this.surname1 = surname1;
    }

    public void setSurname2(String surname2) {
        this.surname2 = surname2;
    }

    public void setActivateAutoTop(Boolean activateAutoTop) {
        this.activateAutoTop = activateAutoTop;
    }

    public void setImgFoto(String imgFoto) {
        this.imgFoto = imgFoto;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setMyPrinevioCollective(MyPrinevioCollective miPrinevioCollective){
        this.miPrinevioCollective = miPrinevioCollective;
    }

    public String getCodeProfile() {
        return codeProfile;
    }

    public void setCodeProfile(String codeProfile) {
        this.codeProfile = codeProfile;
    }

    public void setUserProfiles(List<UserProfiles> userProfiles) { this.userProfiles = userProfiles; }

    public String getProfilePictureUpdateDate() {
        return profilePictureUpdateDate;
    }

    public void setProfilePictureUpdateDate(String profilePictureUpdateDate) {
        this.profilePictureUpdateDate = profilePictureUpdateDate;
    }



    public void setActiveCorporateProfile(Boolean activeCorporateProfile) {
        this.activeCorporateProfile = activeCorporateProfile;
    }

    public Boolean getActiveCorporateProfile() {
        return activeCorporateProfile;
    }

    public void setCustomerData(CustomerData customerData) { this.customerData = customerData; }

    public CustomerData getCustomerData() {
        return customerData;
    }
}
