/*
 * Holds a flat set of remote configuration values that Gson reads from JSON, every one typed
 * String, so numbers, flags, links and phone numbers all arrive as text and whoever reads them
 * must parse and validate them. Gson writes the fields directly by reflection, not through the
 * setters, so any key missing from the JSON leaves its field null. Fields with @SerializedName are
 * bound to the annotated key, and the rest are bound by their own name under Gson's default
 * naming, so renaming an unannotated field changes which key is read. The accessors only read and
 * write fields, except three occupancy setters that turn null into an empty string.
 */
package com.prinevio.azkarga.data.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson calls the implicit no-arg one and each field starts null
 * until a matching key is read.
 */
public class CheckCacheDataResponse {

    /**
     * Feature switches like this one are text, so turning one into yes or no is a string
     * comparison made by the caller. The annotation names the same key the field name would give,
     * so it only matters if the field is renamed.
     */
    @SerializedName("appEnabledMarketplaceAndroid")
    private String appEnabledMarketplaceAndroid;

    @SerializedName("appEnabledCpNearByServicesAndroid")
    private String appEnabledCpNearByServicesAndroid;

    private String app_get_links_QR_scan;

    private String esUrlAppPrivatePolicy;

    private String esUrlAppResponsible;

    private String esUrlAppPurpose;

    private String esUrlAppRights;

    private String esUrlAppConditions;

    private String enUrlAppPrivatePolicy;

    private String enUrlAppConditions;

    /**
     * Conditions links come under separate keys per prefix, here en, enPT, es and ptPT. This class
     * has no fallback between them, so a missing one reads as null even when another prefix is
     * set.
     */
    @SerializedName("enPTUrlAppConditions")
    private String enPTUrlAppConditions;

    @SerializedName("enabledChatbotAllUsers")
    private String enabledChatbotAllUsers;

    @SerializedName("ptPTUrlAppConditions")
    private String ptPTUrlAppConditions;

    @SerializedName("appEnabledNavigationAndroid")
    private String appEnabledNavigationAndroid;

    /**
     * The polling values are text with no unit or range checked here, so the code that parses them
     * decides what a null or non-numeric value means.
     */
    @SerializedName("startStatusPollingTime")
    private String startStatusPollingTime;

    @SerializedName("stopStatusPollingTime")
    private String stopStatusPollingTime;

    @SerializedName("transactionPollingTime")
    private String transactionPollingTime;

    @SerializedName("enabledCommunity")
    private String enabledCommunity;

    /**
     * The responsible company comes as two independent keys, es and pt prefixed, and each is null
     * on its own when its key is absent.
     */
    @SerializedName("esResponsibleCompany")
    private String esResponsibleCompany;

    @SerializedName("ptResponsibleCompany")
    private String ptResponsibleCompany;

    @SerializedName("maxLoginError")
    private String maxLoginError;

    private String urlPrinevioLight;

    /**
     * The first and second loop timeout and iteration values form two pairs, but each field is
     * bound on its own. One of a pair can be set while the other is null, so callers should not
     * assume a pair arrives together.
     */
    private String firstLoopTimeoutsAndroid;

    private String firstLoopIterationsAndroid;

    private String secondLoopTimeoutsAndroid;

    private String secondLoopIterationsAndroid;

    /**
     * reserveTime, like freeCancellationTime further down, is plain text with no unit fixed in
     * this class; a caller must parse it and handle null.
     */
    private String reserveTime;

    /**
     * These three are the only fields whose setters replace null with an empty string. After Gson
     * deserialization they can still be null, because Gson sets the field without calling
     * setOccupancyRateCostTaxInc, setOccupancyRateMm or setOccupancyRatePrList.
     */
    private String occupancyRateCostTaxInc;

    private String occupancyRateMm;

    private String occupancyRatePrList;

    /**
     * The cluster, detail and endpoint zoom values are text; converting them to numbers and
     * handling null is left to the caller.
     */
    private String appZoomCluster;

    private String appZoomPrdetail;

    private String appZoomEndpoint;

    public String getAppWrappedId() {
        return appWrappedId;
    }

    public void setAppWrappedId(String appWrappedId) {
        this.appWrappedId = appWrappedId;
    }

    /**
     * Declared after its accessors. Field position has no effect on binding, which follows the
     * annotation key appWrappedId.
     */
    @SerializedName("appWrappedId")
    private String appWrappedId;

    /**
     * Support phones come under four separate keys: supportPhone, foreignSupportPhone and their
     * pt-prefixed forms. This class prefers none of them, so choosing which to show and what to do
     * when one is null is up to the caller.
     */
    private String supportPhone;

    @SerializedName("ptSupportPhone")
    private String ptSupportPhone;

    @SerializedName("ptForeignSupportPhone")
    private String ptForeignSupportPhone;

    private String foreignSupportPhone;

    @SerializedName("ptUrlRegister")
    private String ptUrlRegister;

    @SerializedName("maxInvoicesDownloaded")
    private String maxInvoicesDownloaded;

    /**
     * The pt-prefixed link and howToRechargeLink are independent keys, and nothing here falls back
     * from one to the other when one is null.
     */
    public String getPtHowToRechargeLink() {
        return ptHowToRechargeLink;
    }

    public void setPtHowToRechargeLink(String ptHowToRechargeLink) {
        this.ptHowToRechargeLink = ptHowToRechargeLink;
    }

    private String ptHowToRechargeLink;

    public String getEnabledAdvancedFilters() {
        return enabledAdvancedFilters;
    }

    public void setEnabledAdvancedFilters(String enabledAdvancedFilters) {
        this.enabledAdvancedFilters = enabledAdvancedFilters;
    }

    @SerializedName("enabledDashboard")
    private String enabledDashboard;

    public String getEnabledDashboard() {
        return enabledDashboard;
    }

    public void setEnabledDashboard(String enabledDashboard) {
        this.enabledDashboard = enabledDashboard;
    }

    private String jumpselectionreload;

    public String getJumpselectionreload() {
        return jumpselectionreload;
    }

    public void setJumpselectionreload(String jumpselectionreload) {
        this.jumpselectionreload = jumpselectionreload;
    }

    @SerializedName("enabledHelpWalkThrough")
    private String enabledHelpWalkThrough;

    public String getEnabledHelpWalkThrough() { return enabledHelpWalkThrough; }

    public void setEnabledHelpWalkThrough(String enabledHelpWalkThrough) {
        this.enabledHelpWalkThrough = enabledHelpWalkThrough;
    }

    private String enabledAdvancedFilters;

    public String getHowToRechargeLink() {
        return howToRechargeLink;
    }

    public void setHowToRechargeLink(String howToRechargeLink) {
        this.howToRechargeLink = howToRechargeLink;
    }

    private String howToRechargeLink;

    public String getHowToReserveLink() {
        return howToReserveLink;
    }

    public void setHowToReserveLink(String howToReserveLink) {
        this.howToReserveLink = howToReserveLink;
    }

    private String howToReserveLink;

    private String maxLoadSpeed;


    public String getUrlContratacionTarjetaPrinevio() {return this.urlContratacionTarjetaPrinevio;}

    public void setUrlContratacionTarjetaPrinevio(String urlContratacionTarjetaPrinevio) {
        this.urlContratacionTarjetaPrinevio = urlContratacionTarjetaPrinevio;
    }

    @SerializedName("urlContratacionTarjetaPrinevio")
    private String urlContratacionTarjetaPrinevio;

    /**
     * Here the field name differs from the key: the value is read from enabledRFID and exposed
     * through getEnableRfid and setEnableRfid. Renaming the field is harmless, but editing the
     * annotation changes which key is read.
     */
    @SerializedName("enabledRFID")
    private String enableRfid;

    private String enabledMiIBDSubscriptions;

    private String refreshFrequency;

    public String getMaxRechargeAmountIBD() {
        return maxRechargeAmountIBD;
    }

    public void setMaxRechargeAmountIBD(String maxRechargeAmountIBD) {
        this.maxRechargeAmountIBD = maxRechargeAmountIBD;
    }

    /**
     * Recharge limits such as this one and minRechargeSuscription are text, so turning them into
     * amounts, and handling null or non-numeric input, falls to the caller.
     */
    private String maxRechargeAmountIBD;

    public String getMinRechargeSuscription() {
        return minRechargeSuscription;
    }

    public void setMinRechargeSuscription(String minRechargeSuscription) {
        this.minRechargeSuscription = minRechargeSuscription;
    }

    private String minRechargeSuscription;

    public String getMaxItemsGetChargePoints() {
        return maxItemsGetChargePoints;
    }

    public void setMaxItemsGetChargePoints(String maxItemsGetChargePoints) {
        this.maxItemsGetChargePoints = maxItemsGetChargePoints;
    }

    private String maxItemsGetChargePoints;

    public String getLoyaltyProgramLink() {
        return loyaltyProgramLink;
    }

    public void setLoyaltyProgramLink(String loyaltyProgramLink) {
        this.loyaltyProgramLink = loyaltyProgramLink;
    }

    private String loyaltyProgramLink;

    public String getAppZoomCluster() { return appZoomCluster; }

    public void setAppZoomCluster(String appZoomCluster) { this.appZoomCluster = appZoomCluster;  }

    public String getAppZoomPrdetail() {
        return appZoomPrdetail;
    }

    public void setAppZoomPrdetail(String appZoomPrdetail) { this.appZoomPrdetail = appZoomPrdetail; }

    public String getAppZoomEndpoint() { return appZoomEndpoint; }

    public void setAppZoomEndpoint(String appZoomEndpoint) {  this.appZoomEndpoint = appZoomEndpoint; }


    public String getMaxRechargeAmountInterop() {
        return maxRechargeAmountInterop;
    }

    public void setMaxRechargeAmountInterop(String maxRechargeAmountInterop) {
        this.maxRechargeAmountInterop = maxRechargeAmountInterop;
    }

    private String maxRechargeAmountInterop;

    public String getFreeCancellationTime() { return freeCancellationTime; }

    public void setFreeCancellationTime(String freeCancellationTime) {
        this.freeCancellationTime = freeCancellationTime;
    }

    private String freeCancellationTime;

    public String getApp_get_links_QR_scan() {
        return app_get_links_QR_scan;
    }

    public void setApp_get_links_QR_scan(String app_get_links_QR_scan) {
        this.app_get_links_QR_scan = app_get_links_QR_scan;
    }

    public String getSecondLoopIterationsAndroid() {
        return secondLoopIterationsAndroid;
    }

    public void setSecondLoopIterationsAndroid(String secondLoopIterationsAndroid) {
        this.secondLoopIterationsAndroid = secondLoopIterationsAndroid;
    }

    public String getSecondLoopTimeoutsAndroid() {
        return secondLoopTimeoutsAndroid;
    }

    public void setSecondLoopTimeoutsAndroid(String secondLoopTimeoutsAndroid) {
        this.secondLoopTimeoutsAndroid = secondLoopTimeoutsAndroid;
    }

    public String getFirstLoopIterationsAndroid() {
        return firstLoopIterationsAndroid;
    }

    public void setFirstLoopIterationsAndroid(String firstLoopIterationsAndroid) {
        this.firstLoopIterationsAndroid = firstLoopIterationsAndroid;
    }

    public String getFirstLoopTimeoutsAndroid() {
        return firstLoopTimeoutsAndroid;
    }

    public void setFirstLoopTimeoutsAndroid(String firstLoopTimeoutsAndroid) {
        this.firstLoopTimeoutsAndroid = firstLoopTimeoutsAndroid;
    }


    public String getEnabledMiIBDSubscriptions() {
        return enabledMiIBDSubscriptions;
    }

    public void setEnabledMiIBDSubscriptions(String enabledMiIBDSubscriptions) {
        this.enabledMiIBDSubscriptions = enabledMiIBDSubscriptions;
    }

    public String getEnableRfid() {
        return enableRfid;
    }

    public void setEnableRfid(String enableRfid) {
        this.enableRfid = enableRfid;
    }


    public String getPtSupportPhone() {
        return ptSupportPhone;
    }

    public void setPtSupportPhone(String ptSupportPhone) {
        this.ptSupportPhone = ptSupportPhone;
    }

    public String getPtForeignSupportPhone() {
        return ptForeignSupportPhone;
    }

    public void setPtForeignSupportPhone(String ptForeignSupportPhone) {
        this.ptForeignSupportPhone = ptForeignSupportPhone;
    }

    public String getPtPTUrlAppConditions() {
        return ptPTUrlAppConditions;
    }

    public void setPtPTUrlAppConditions(String ptPTUrlAppConditions) {
        this.ptPTUrlAppConditions = ptPTUrlAppConditions;
    }

    public String getPtResponsibleCompany() {
        return ptResponsibleCompany;
    }

    public void setPtResponsibleCompany(String ptResponsibleCompany) {
        this.ptResponsibleCompany = ptResponsibleCompany;
    }


    public String getTransactionPollingTime() {
        return transactionPollingTime;
    }

    public void setTransactionPollingTime(String transactionPollingTime) {
        this.transactionPollingTime = transactionPollingTime;
    }

    public String getStartStatusPollingTime() {
        return startStatusPollingTime;
    }

    public void setStartStatusPollingTime(String startStatusPollingTime) {
        this.startStatusPollingTime = startStatusPollingTime;
    }

    public String getStopStatusPollingTime() {
        return stopStatusPollingTime;
    }

    public void setStopStatusPollingTime(String stopStatusPollingTime) {
        this.stopStatusPollingTime = stopStatusPollingTime;
    }

    /**
     * Bound to rechargePollingTime like the other polling keys. Its getter returns null when the
     * key is absent, since nothing here supplies a default.
     */
    @SerializedName("rechargePollingTime")
    private String rechargePollingTime;

    public String getAppEnabledMarketplaceAndroid() {
        return appEnabledMarketplaceAndroid;
    }

    public void setAppEnabledMarketplaceAndroid(String appEnabledMarketplaceAndroid) {
        this.appEnabledMarketplaceAndroid = appEnabledMarketplaceAndroid;
    }

    public String getEsUrlAppPrivatePolicy() {
        return esUrlAppPrivatePolicy;
    }

    public void setEsUrlAppPrivatePolicy(String esUrlAppPrivatePolicy) {
        this.esUrlAppPrivatePolicy = esUrlAppPrivatePolicy;
    }

    public String getEsUrlAppResponsible() {
        return esUrlAppResponsible;
    }

    public void setEsUrlAppResponsible(String esUrlAppResponsible) {
        this.esUrlAppResponsible = esUrlAppResponsible;
    }

    public String getEsUrlAppPurpose() {
        return esUrlAppPurpose;
    }

    public void setEsUrlAppPurpose(String esUrlAppPurpose) {
        this.esUrlAppPurpose = esUrlAppPurpose;
    }

    public String getEsUrlAppRights() {
        return esUrlAppRights;
    }

    public void setEsUrlAppRights(String esUrlAppRights) {
        this.esUrlAppRights = esUrlAppRights;
    }

    public String getEsUrlAppConditions() {
        return esUrlAppConditions;
    }

    public void setEsUrlAppConditions(String esUrlAppConditions) {
        this.esUrlAppConditions = esUrlAppConditions;
    }

    public String getEnUrlAppPrivatePolicy() {
        return enUrlAppPrivatePolicy;
    }

    public void setEnUrlAppPrivatePolicy(String enUrlAppPrivatePolicy) {
        this.enUrlAppPrivatePolicy = enUrlAppPrivatePolicy;
    }

    public String getEnUrlAppConditions() {
        return enUrlAppConditions;
    }

    public void setEnUrlAppConditions(String enUrlAppConditions) {
        this.enUrlAppConditions = enUrlAppConditions;
    }

    public String getEnPTUrlAppConditions() {
        return enPTUrlAppConditions;
    }

    public void setEnPTUrlAppConditions(String enPTUrlAppConditions) {
        this.enPTUrlAppConditions = enPTUrlAppConditions;
    }

    public String getEnabledChatbotAllUsers() {
        return enabledChatbotAllUsers;
    }

    public void setEnabledChatbotAllUsers(String enabledChatbotAllUsers) {
        this.enabledChatbotAllUsers = enabledChatbotAllUsers;
    }


    public String getAppEnabledNavigationAndroid() {
        return appEnabledNavigationAndroid;
    }

    public void setAppEnabledNavigationAndroid(String appEnabledNavigationAndroid) {
        this.appEnabledNavigationAndroid = appEnabledNavigationAndroid;
    }

    public String getAppEnabledCpNearByServicesAndroid() {
        return appEnabledCpNearByServicesAndroid;
    }

    public void setAppEnabledCpNearByServicesAndroid(String appEnabledCpNearByServicesAndroid) {
        this.appEnabledCpNearByServicesAndroid = appEnabledCpNearByServicesAndroid;
    }

    public String getEnabledCommunity() {
        return enabledCommunity;
    }

    public void setEnabledCommunity(String enabledCommunity) {
        this.enabledCommunity = enabledCommunity;
    }

    public String getEsResponsibleCompany() {
        return esResponsibleCompany;
    }

    public void setEsResponsibleCompany(String esResponsibleCompany) {
        this.esResponsibleCompany = esResponsibleCompany;
    }

    public String getMaxLoginError() {
        return maxLoginError;
    }

    public void setMaxLoginError(String maxLoginError) {
        this.maxLoginError = maxLoginError;
    }

    public String getUrlPrinevioLight() {
        return urlPrinevioLight;
    }

    public void setUrlPrinevioLight(String urlPrinevioLight) {
        this.urlPrinevioLight = urlPrinevioLight;
    }


    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public String getOccupancyRateCostTaxInc() {
        return occupancyRateCostTaxInc;
    }

    /**
     * Assigns an empty string first and keeps the argument only when it is non-null, so after any
     * call the getter cannot return null. Passing null leaves "", and passing "12" leaves "12".
     * The value is not trimmed or checked as a number.
     */
    public void setOccupancyRateCostTaxInc(String occupancyRateCostTaxInc) {
        this.occupancyRateCostTaxInc = "";
        if (occupancyRateCostTaxInc != null) {
            this.occupancyRateCostTaxInc = occupancyRateCostTaxInc;
        }

    }

    public String getOccupancyRateMm() {
        return occupancyRateMm;
    }

    /**
     * Follows the same rule as setOccupancyRateCostTaxInc, so a null passed here can no longer be
     * told apart from an empty value sent by the server.
     */
    public void setOccupancyRateMm(String occupancyRateMm) {
        this.occupancyRateMm = "";
        if (occupancyRateMm != null) {
            this.occupancyRateMm = occupancyRateMm;
        }
    }

    public String getOccupancyRatePrList() {
        return occupancyRatePrList;
    }

    /**
     * Also maps null to an empty string. The getter yields null only when this setter has never
     * run, as after Gson reads JSON without the key.
     */
    public void setOccupancyRatePrList(String occupancyRatePrList) {
        this.occupancyRatePrList = "";
        if (occupancyRatePrList != null) {
            this.occupancyRatePrList = occupancyRatePrList;
        }
    }

    public String getMaxLoadSpeed() {
        return maxLoadSpeed;
    }

    public void setMaxLoadSpeed(String maxLoadSpeed) {
        this.maxLoadSpeed = maxLoadSpeed;
    }


    public String getRefreshFrequency() { return refreshFrequency; }

    public void setRefreshFrequency(String refreshFrequency) { this.refreshFrequency = refreshFrequency; }


    public String getRechargePollingTime() {
        return rechargePollingTime;
    }

    public void setRechargePollingTime(String rechargePollingTime) { this.rechargePollingTime = rechargePollingTime; }

    public String getSupportPhone() {
        return supportPhone;
    }

    public void setSupportPhone(String supportPhone) {
        this.supportPhone = supportPhone;
    }

    public String getForeignSupportPhone() { return foreignSupportPhone; }

    public void setForeignSupportPhone(String foreignSupportPhone) { this.foreignSupportPhone = foreignSupportPhone; }

    public String getPtUrlRegister() { return ptUrlRegister; }

    public void setPtUrlRegister(String ptUrlRegister) { this.ptUrlRegister = ptUrlRegister; }


    public String getMaxInvoicesDownloaded() { return this.maxInvoicesDownloaded; }

    public void setMaxInvoicesDownloaded(String maxInvoicesDownloaded) { this.maxInvoicesDownloaded = maxInvoicesDownloaded; }

    @SerializedName("costPerTimeMessage")
    private String costPerTimeMessage;

    public String getCostPerTimeMessage() { return this.costPerTimeMessage; }

    public void setCostPerTimeMessage(String costPerTimeMessage) { this.costPerTimeMessage = costPerTimeMessage; }

    /**
     * Held as text. Any code using it as a limit must parse it and decide what a null or
     * non-numeric value means.
     */
    @SerializedName("cleanLogMax")
    private String cleanLogMax;
    public String getCleanLogMax() { return this.cleanLogMax; }

    public void setCleanLogMax(String cleanLogMax) { this.cleanLogMax = cleanLogMax; }

}
