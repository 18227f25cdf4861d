/*
 * Gson-bound model of a user's corporate profile, where each field takes its value from the JSON
 * key named in its @SerializedName. The getters and setters pass values through unchanged, with no
 * checks or conversion. Dates and links stay as raw strings that are never parsed here. The kWh
 * figures mix an Integer allowance with a Double usage figure.
 */
package com.prinevio.azkarga.data.model.usercorporateprofile;

import com.google.gson.annotations.SerializedName;

public class UserCorporateProfile {

    /**
     * The JSON key has an is prefix that the field and its getter drop. Because the field is a
     * primitive, it stays false when the key is missing.
     */
    @SerializedName("isAcceptedGdpr")
    private boolean acceptedGdpr;

    @SerializedName("companyName")
    private String companyName;

    /**
     * Follows the same pattern as acceptedGdpr: the key is isInUse, the field is inUse, and the
     * value is false if the key is absent.
     */
    @SerializedName("isInUse")
    private boolean inUse;

    /**
     * A boxed Integer, so a missing key leaves it null. Unboxing that null to int would throw a
     * NullPointerException.
     */
    @SerializedName("kwhAvailable")
    private Integer kwhAvailable;

    @SerializedName("opeProfileId")
    private Integer opeProfileId;

    /**
     * Kept as the exact text received, and no date parsing or comparison happens in this class.
     */
    @SerializedName("periodEndDate")
    private String periodEndDate;

    @SerializedName("periodStartDate")
    private String periodStartDate;

    @SerializedName("planName")
    private String planName;

    @SerializedName("registrationDate")
    private String registrationDate;

    @SerializedName("urlData")
    private String urlData;

    @SerializedName("urlPurpose")
    private String urlPurpose;

    @SerializedName("urlTerms")
    private String urlTerms;

    /**
     * A Double while kwhAvailable is an Integer, so usage can hold fractions such as 3.5 that the
     * allowance cannot.
     */
    @SerializedName("usedKwh")
    private Double usedKwh;

    /**
     * The boolean getters use the get prefix rather than is.
     */
    public boolean getAcceptedGdpr() {
        return acceptedGdpr;
    }

    public String getCompanyName() {
        return companyName;
    }

    public boolean getInUse() {
        return inUse;
    }

    public Integer getKwhAvailable() {
        return kwhAvailable;
    }

    public Integer getOpeProfileId() {
        return opeProfileId;
    }

    public String getPeriodEndDate() {
        return periodEndDate;
    }

    public String getPeriodStartDate() {
        return periodStartDate;
    }

    public String getPlanName() {
        return planName;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getUrlData() {
        return urlData;
    }

    public String getUrlPurpose() {
        return urlPurpose;
    }

    public String getUrlTerms() {
        return urlTerms;
    }

    public Double getUsedKwh() {
        return usedKwh;
    }

    public void setAcceptedGdpr(boolean acceptedGdpr) {
        this.acceptedGdpr = acceptedGdpr;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setInUse(boolean inUse) {
        this.inUse = inUse;
    }

    public void setKwhAvailable(Integer kwhAvailable) {
        this.kwhAvailable = kwhAvailable;
    }

    public void setOpeProfileId(Integer opeProfileId) {
        this.opeProfileId = opeProfileId;
    }

    public void setPeriodEndDate(String periodEndDate) {
        this.periodEndDate = periodEndDate;
    }

    public void setPeriodStartDate(String periodStartDate) {
        this.periodStartDate = periodStartDate;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setUrlData(String urlData) {
        this.urlData = urlData;
    }

    public void setUrlPurpose(String urlPurpose) {
        this.urlPurpose = urlPurpose;
    }

    public void setUrlTerms(String urlTerms) {
        this.urlTerms = urlTerms;
    }

    public void setUsedKwh(Double usedKwh) {
        this.usedKwh = usedKwh;
    }
}
