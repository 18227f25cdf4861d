/*
 * Describes one corporate profile: plan and company names, dates, energy used and available, term
 * and data links, and whether the profile is in use and accepted. It is Serializable, and it can
 * be built empty and filled by setters or filled in one call through the thirteen-argument
 * constructor.
 */
package com.prinevio.azkarga.presentation.model;

import java.io.Serializable;

/**
 * POJO to save the corporate profiles data
 */
public class CorporateProfilesWrapper implements Serializable {
   private Integer opeProfileId;
   private String planName;
   private String companyName;
   /**
    * registrationDate, periodStartDate and periodEndDate are Strings, so no date parsing or
    * ordering check happens here.
    */
   private String registrationDate;
   /**
    * usedKwh is a Double and kwhAvailable an Integer; both are boxed and may be null, and
    * comparing them needs a conversion to a common type.
    */
   private Double usedKwh;
   private String urlTerms;
   /**
    * inUse and acceptedGdpr are primitive and default to false; their getters are named getInUse
    * and getAcceptedGdpr rather than using an is prefix.
    */
   private boolean inUse;
   private boolean acceptedGdpr;
   private Integer kwhAvailable;
   private String urlData ;
   private String urlPurpose ;
   private String periodStartDate;
   private String periodEndDate;

   /**
    * Leaves every boxed or String field null and both booleans false until setters run.
    */
   public CorporateProfilesWrapper() {}

    /**
     * Arguments are positional and several share a type, such as the Strings urlTerms, urlData,
     * urlPurpose and the two period dates. Swapping two of them still compiles but stores the
     * values in the wrong fields. kwhAvailable comes before urlData and urlPurpose in the
     * parameter list, although it is assigned after them.
     */
    public CorporateProfilesWrapper(Integer opeProfileId, String planName, String companyName, String registrationDate, Double usedKwh, String urlTerms, boolean inUse, boolean acceptedGdpr, Integer kwhAvailable, String urlData, String urlPurpose, String periodStartDate, String periodEndDate) {
        this.opeProfileId = opeProfileId;
        this.planName = planName;
        this.companyName = companyName;
        this.registrationDate = registrationDate;
        this.usedKwh = usedKwh;
        this.urlTerms = urlTerms;
        this.inUse = inUse;
        this.acceptedGdpr = acceptedGdpr;
        this.urlData = urlData;
        this.urlPurpose = urlPurpose;
        this.kwhAvailable = kwhAvailable;
        this.periodStartDate = periodStartDate;
        this.periodEndDate = periodEndDate;
    }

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
