/*
 * Holds a flat set of text settings, each a private String with a plain getter and setter and no
 * other logic, so the object only carries values between whatever fills it and whatever reads it.
 * Nothing is parsed, checked or defaulted here. An unset value reads back as null, and anything
 * numeric or flag-like arrives as raw text for the reader to convert. No field depends on another,
 * so setters may be called in any order, and this class treats a partly filled instance the same
 * as a full one.
 */
package com.prinevio.azkarga.domain.model;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with all sixty-one
 * fields null. Unlike ConnectorWrapper and the corporate classes in this package, it does not
 * implement Serializable, so it cannot be passed where java.io serialization is required.
 */
public class CacheData {
    /**
     * Both appEnabled fields keep their value as text rather than boolean, so there is no fixed
     * true or false here. The reader decides which strings count as enabled, and must handle null
     * as its own case because an unset field is never turned into false.
     */
    private String appEnabledCpNearByServicesAndroid;
    private String appEnabledNavigationAndroid;
    private String appGetLinksQrScan;
    private String appWrappedId;
    /**
     * The three appZoom values are separate strings with nothing linking them. A reader that needs
     * numbers must parse each one: Double.parseDouble("15") gives 15.0, while null throws
     * NullPointerException and "abc" throws NumberFormatException.
     */
    private String appZoomCluster;
    private String appZoomEndpoint;
    private String appZoomPrdetail;
    /**
     * Stored as text like the other limit-like fields; nothing here enforces a minimum, so "0",
     * "-1" or an empty string are all kept exactly as given.
     */
    private String cleanLogMax;
    private String costPerTimeMsg;
    /**
     * The en-prefixed entries sit beside es- and pt-prefixed ones as independent fields. The class
     * has no lookup keyed by prefix, so picking a variant and falling back when it is null is the
     * caller's job, and adding a variant means adding a field, a getter and a setter.
     */
    private String enPTUrlAppConditions;
    private String enUrlAppConditions;
    private String enUrlAppPrivatePolicy;
    /**
     * The eight enabled fields from here through enabledRFID are text, not booleans, so "true",
     * "TRUE" and "1" are distinct values. Any reader turning them into a switch must choose one
     * parsing rule; for example, Boolean.parseBoolean yields true only for "true" in any letter
     * case and yields false for null.
     */
    private String enabledAdvancedFilters;
    private String enabledChatBot;
    private String enabledCommunity;
    private String enabledDashboard;
    private String enabledHelpWalkThrough;
    private String enabledMarketplace;
    private String enabledMiIBDSubscriptions;
    private String enabledRFID;
    /**
     * The es-prefixed values, one company field and five URL-named ones, are held as given.
     * Nothing checks that a URL-named value is a well-formed address, so a caller opening one must
     * cope with null or malformed text.
     */
    private String esResponsibleCompany;
    private String esUrlAppConditions;
    private String esUrlAppPrivatePolicy;
    private String esUrlAppPurpose;
    private String esUrlAppResponsible;
    private String esUrlAppRights;
    /**
     * The first-loop pair and the second-loop pair below are four independent strings. Nothing
     * here checks that an iterations value comes with its timeouts value, so a reader must cope
     * with one being set while its partner is null.
     */
    private String firstLoopIterationsAndroid;
    private String firstLoopTimeoutsAndroid;
    /**
     * foreignSupportPhone, supportPhone and their pt-prefixed forms are free text, so spaces, plus
     * signs or dashes are kept exactly as the setter received them.
     */
    private String foreignSupportPhone;
    private String freeCancellationTime;
    /**
     * Its all-lower-case name carries into getJumpselectionreload and setJumpselectionreload, so
     * any code that maps keys to this field by name depends on this exact spelling.
     */
    private String jumpselectionreload;
    private String loyaltyProgramLink;
    /**
     * The max fields through maxRechargeAmountInterop, and minRechargeSuscription below, are
     * unvalidated text, and nothing checks any bound against another or rejects negatives. For
     * example, Integer.parseInt("50") gives 50, but "50.5" makes parseInt throw
     * NumberFormatException.
     */
    private String maxInvoicesDownloaded;
    private String maxItemsGetChargePoints;
    private String maxLoadSpeed;
    private String maxLoginError;
    private String maxRechargeAmountIBD;
    private String maxRechargeAmountInterop;
    private String minRechargeSuscription;
    /**
     * Three independent occupancyRate strings; none is derived from another, so setting one leaves
     * the others untouched.
     */
    private String occupancyRateCostTaxInc;
    private String occupancyRateMm;
    private String occupancyRatePrList;
    /**
     * The pt-prefixed fields mirror only some of the others. There is a ptSupportPhone beside
     * supportPhone, yet no pt-prefixed privacy-policy field beside the en and es ones, so a caller
     * switching on prefix cannot assume every field has a counterpart.
     */
    private String ptForeignSupportPhone;
    private String ptHowToRechargeLink;
    /**
     * ptPTUrlAppConditions and enPTUrlAppConditions both carry PT after their prefix, which makes
     * them a pair separate from enUrlAppConditions and esUrlAppConditions. Mixing them up still
     * compiles, since all of them are Strings.
     */
    private String ptPTUrlAppConditions;
    private String ptResponsibleCompany;
    private String ptSupportPhone;
    private String ptUrlRegister;
    /**
     * rechargePollingTime, refreshFrequency, reserveTime and the start, stop and transaction
     * polling times carry no unit in this class. Whoever converts one to a delay must apply a unit
     * of its own, and must supply a fallback for an unparsable or null value because nothing here
     * provides one.
     */
    private String rechargePollingTime;
    private String refreshFrequency;
    private String reserveTime;
    private String secondLoopIterationsAndroid;
    private String secondLoopTimeoutsAndroid;
    private String startStatusPollingTime;
    private String stopStatusPollingTime;
    private String supportPhone;
    private String transactionPollingTime;
    private String urlContratacionTarjetaPrinevio;
    private String urlPrinevioLight;
    /**
     * The two youtube-named links are plain strings like the other URL-named fields, with no
     * format check.
     */
    private String youtubeHowToRechargeUrl;
    private String youtubeHowToReserveUrl;

    /**
     * Each of the sixty-one getters returns its field directly, with no default, copy or
     * conversion, so an unset value comes back as null. This differs from
     * ConnectorWrapper.getStandard, which swaps null for an empty string.
     */
    public String getAppEnabledCpNearByServicesAndroid() {
        return this.appEnabledCpNearByServicesAndroid;
    }

    public String getAppEnabledNavigationAndroid() {
        return this.appEnabledNavigationAndroid;
    }

    public String getAppGetLinksQrScan() {
        return this.appGetLinksQrScan;
    }

    public String getAppWrappedId() {
        return this.appWrappedId;
    }

    public String getAppZoomCluster() {
        return this.appZoomCluster;
    }

    public String getAppZoomEndpoint() {
        return this.appZoomEndpoint;
    }

    public String getAppZoomPrdetail() {
        return this.appZoomPrdetail;
    }

    public String getCleanLogMax() {
        return this.cleanLogMax;
    }

    public String getCostPerTimeMsg() {
        return this.costPerTimeMsg;
    }

    public String getEnPTUrlAppConditions() {
        return this.enPTUrlAppConditions;
    }

    public String getEnUrlAppConditions() {
        return this.enUrlAppConditions;
    }

    public String getEnUrlAppPrivatePolicy() {
        return this.enUrlAppPrivatePolicy;
    }

    public String getEnabledAdvancedFilters() {
        return this.enabledAdvancedFilters;
    }

    public String getEnabledChatBot() {
        return this.enabledChatBot;
    }

    public String getEnabledCommunity() {
        return this.enabledCommunity;
    }

    public String getEnabledDashboard() {
        return this.enabledDashboard;
    }

    public String getEnabledHelpWalkThrough() {
        return this.enabledHelpWalkThrough;
    }

    public String getEnabledMarketplace() {
        return this.enabledMarketplace;
    }

    public String getEnabledMiIBDSubscriptions() {
        return this.enabledMiIBDSubscriptions;
    }

    public String getEnabledRFID() {
        return this.enabledRFID;
    }

    public String getEsResponsibleCompany() {
        return this.esResponsibleCompany;
    }

    public String getEsUrlAppConditions() {
        return this.esUrlAppConditions;
    }

    public String getEsUrlAppPrivatePolicy() {
        return this.esUrlAppPrivatePolicy;
    }

    public String getEsUrlAppPurpose() {
        return this.esUrlAppPurpose;
    }

    public String getEsUrlAppResponsible() {
        return this.esUrlAppResponsible;
    }

    public String getEsUrlAppRights() {
        return this.esUrlAppRights;
    }

    public String getFirstLoopIterationsAndroid() {
        return this.firstLoopIterationsAndroid;
    }

    public String getFirstLoopTimeoutsAndroid() {
        return this.firstLoopTimeoutsAndroid;
    }

    public String getForeignSupportPhone() {
        return this.foreignSupportPhone;
    }

    public String getFreeCancellationTime() {
        return this.freeCancellationTime;
    }

    public String getJumpselectionreload() {
        return this.jumpselectionreload;
    }

    public String getLoyaltyProgramLink() {
        return this.loyaltyProgramLink;
    }

    public String getMaxInvoicesDownloaded() {
        return this.maxInvoicesDownloaded;
    }

    public String getMaxItemsGetChargePoints() {
        return this.maxItemsGetChargePoints;
    }

    public String getMaxLoadSpeed() {
        return this.maxLoadSpeed;
    }

    public String getMaxLoginError() {
        return this.maxLoginError;
    }

    public String getMaxRechargeAmountIBD() {
        return this.maxRechargeAmountIBD;
    }

    public String getMaxRechargeAmountInterop() {
        return this.maxRechargeAmountInterop;
    }

    public String getMinRechargeSuscription() {
        return this.minRechargeSuscription;
    }

    public String getOccupancyRateCostTaxInc() {
        return this.occupancyRateCostTaxInc;
    }

    public String getOccupancyRateMm() {
        return this.occupancyRateMm;
    }

    public String getOccupancyRatePrList() {
        return this.occupancyRatePrList;
    }

    public String getPtForeignSupportPhone() {
        return this.ptForeignSupportPhone;
    }

    public String getPtHowToRechargeLink() {
        return this.ptHowToRechargeLink;
    }

    public String getPtPTUrlAppConditions() {
        return this.ptPTUrlAppConditions;
    }

    public String getPtResponsibleCompany() {
        return this.ptResponsibleCompany;
    }

    public String getPtSupportPhone() {
        return this.ptSupportPhone;
    }

    public String getPtUrlRegister() {
        return this.ptUrlRegister;
    }

    public String getRechargePollingTime() {
        return this.rechargePollingTime;
    }

    public String getRefreshFrequency() {
        return this.refreshFrequency;
    }

    public String getReserveTime() {
        return this.reserveTime;
    }

    public String getSecondLoopIterationsAndroid() {
        return this.secondLoopIterationsAndroid;
    }

    public String getSecondLoopTimeoutsAndroid() {
        return this.secondLoopTimeoutsAndroid;
    }

    public String getStartStatusPollingTime() {
        return this.startStatusPollingTime;
    }

    public String getStopStatusPollingTime() {
        return this.stopStatusPollingTime;
    }

    public String getSupportPhone() {
        return this.supportPhone;
    }

    public String getTransactionPollingTime() {
        return this.transactionPollingTime;
    }

    public String getUrlContratacionTarjetaPrinevio() {
        return this.urlContratacionTarjetaPrinevio;
    }

    public String getUrlPrinevioLight() {
        return this.urlPrinevioLight;
    }

    public String getYoutubeHowToRechargeUrl() {
        return this.youtubeHowToRechargeUrl;
    }

    public String getYoutubeHowToReserveUrl() {
        return this.youtubeHowToReserveUrl;
    }

    /**
     * Each setter stores its argument unchanged, including null or empty text, and a later call
     * overwrites the earlier value. The fields are neither final nor volatile, so a value written
     * on one thread has no visibility guarantee on another without outside synchronization.
     */
    public void setAppEnabledCpNearByServicesAndroid(String appEnabledCpNearByServicesAndroid) {
        this.appEnabledCpNearByServicesAndroid = appEnabledCpNearByServicesAndroid;
    }

    public void setAppEnabledNavigationAndroid(String appEnabledNavigationAndroid) {
        this.appEnabledNavigationAndroid = appEnabledNavigationAndroid;
    }

    public void setAppGetLinksQrScan(String appGetLinksQrScan) {
        this.appGetLinksQrScan = appGetLinksQrScan;
    }

    public void setAppWrappedId(String appWrappedId) {
        this.appWrappedId = appWrappedId;
    }

    public void setAppZoomCluster(String appZoomCluster) {
        this.appZoomCluster = appZoomCluster;
    }

    public void setAppZoomEndpoint(String appZoomEndpoint) {
        this.appZoomEndpoint = appZoomEndpoint;
    }

    public void setAppZoomPrdetail(String appZoomPrdetail) {
        this.appZoomPrdetail = appZoomPrdetail;
    }

    public void setCleanLogMax(String cleanLogMax) {
        this.cleanLogMax = cleanLogMax;
    }

    public void setCostPerTimeMsg(String costPerTimeMsg) {
        this.costPerTimeMsg = costPerTimeMsg;
    }

    public void setEnPTUrlAppConditions(String enPTUrlAppConditions) {
        this.enPTUrlAppConditions = enPTUrlAppConditions;
    }

    public void setEnUrlAppConditions(String enUrlAppConditions) {
        this.enUrlAppConditions = enUrlAppConditions;
    }

    public void setEnUrlAppPrivatePolicy(String enUrlAppPrivatePolicy) {
        this.enUrlAppPrivatePolicy = enUrlAppPrivatePolicy;
    }

    public void setEnabledAdvancedFilters(String enabledAdvancedFilters) {
        this.enabledAdvancedFilters = enabledAdvancedFilters;
    }

    public void setEnabledChatBot(String enabledChatBot) {
        this.enabledChatBot = enabledChatBot;
    }

    public void setEnabledCommunity(String enabledCommunity) {
        this.enabledCommunity = enabledCommunity;
    }

    public void setEnabledDashboard(String enabledDashboard) {
        this.enabledDashboard = enabledDashboard;
    }

    public void setEnabledHelpWalkThrough(String enabledHelpWalkThrough) {
        this.enabledHelpWalkThrough = enabledHelpWalkThrough;
    }

    public void setEnabledMarketplace(String enabledMarketplace) {
        this.enabledMarketplace = enabledMarketplace;
    }

    public void setEnabledMiIBDSubscriptions(String enabledMiIBDSubscriptions) {
        this.enabledMiIBDSubscriptions = enabledMiIBDSubscriptions;
    }

    public void setEnabledRFID(String enabledRFID) {
        this.enabledRFID = enabledRFID;
    }

    public void setEsResponsibleCompany(String esResponsibleCompany) {
        this.esResponsibleCompany = esResponsibleCompany;
    }

    public void setEsUrlAppConditions(String esUrlAppConditions) {
        this.esUrlAppConditions = esUrlAppConditions;
    }

    public void setEsUrlAppPrivatePolicy(String esUrlAppPrivatePolicy) {
        this.esUrlAppPrivatePolicy = esUrlAppPrivatePolicy;
    }

    public void setEsUrlAppPurpose(String esUrlAppPurpose) {
        this.esUrlAppPurpose = esUrlAppPurpose;
    }

    public void setEsUrlAppResponsible(String esUrlAppResponsible) {
        this.esUrlAppResponsible = esUrlAppResponsible;
    }

    public void setEsUrlAppRights(String esUrlAppRights) {
        this.esUrlAppRights = esUrlAppRights;
    }

    public void setFirstLoopIterationsAndroid(String firstLoopIterationsAndroid) {
        this.firstLoopIterationsAndroid = firstLoopIterationsAndroid;
    }

    public void setFirstLoopTimeoutsAndroid(String firstLoopTimeoutsAndroid) {
        this.firstLoopTimeoutsAndroid = firstLoopTimeoutsAndroid;
    }

    public void setForeignSupportPhone(String foreignSupportPhone) {
        this.foreignSupportPhone = foreignSupportPhone;
    }

    public void setFreeCancellationTime(String freeCancellationTime) {
        this.freeCancellationTime = freeCancellationTime;
    }

    public void setJumpselectionreload(String jumpselectionreload) {
        this.jumpselectionreload = jumpselectionreload;
    }

    public void setLoyaltyProgramLink(String loyaltyProgramLink) {
        this.loyaltyProgramLink = loyaltyProgramLink;
    }

    public void setMaxInvoicesDownloaded(String maxInvoicesDownloaded) {
        this.maxInvoicesDownloaded = maxInvoicesDownloaded;
    }

    public void setMaxItemsGetChargePoints(String maxItemsGetChargePoints) {
        this.maxItemsGetChargePoints = maxItemsGetChargePoints;
    }

    public void setMaxLoadSpeed(String maxLoadSpeed) {
        this.maxLoadSpeed = maxLoadSpeed;
    }

    public void setMaxLoginError(String maxLoginError) {
        this.maxLoginError = maxLoginError;
    }

    public void setMaxRechargeAmountIBD(String maxRechargeAmountIBD) {
        this.maxRechargeAmountIBD = maxRechargeAmountIBD;
    }

    public void setMaxRechargeAmountInterop(String maxRechargeAmountInterop) {
        this.maxRechargeAmountInterop = maxRechargeAmountInterop;
    }

    public void setMinRechargeSuscription(String minRechargeSuscription) {
        this.minRechargeSuscription = minRechargeSuscription;
    }

    public void setOccupancyRateCostTaxInc(String occupancyRateCostTaxInc) {
        this.occupancyRateCostTaxInc = occupancyRateCostTaxInc;
    }

    public void setOccupancyRateMm(String occupancyRateMm) {
        this.occupancyRateMm = occupancyRateMm;
    }

    public void setOccupancyRatePrList(String occupancyRatePrList) {
        this.occupancyRatePrList = occupancyRatePrList;
    }

    public void setPtForeignSupportPhone(String ptForeignSupportPhone) {
        this.ptForeignSupportPhone = ptForeignSupportPhone;
    }

    public void setPtHowToRechargeLink(String ptHowToRechargeLink) {
        this.ptHowToRechargeLink = ptHowToRechargeLink;
    }

    public void setPtPTUrlAppConditions(String ptPTUrlAppConditions) {
        this.ptPTUrlAppConditions = ptPTUrlAppConditions;
    }

    public void setPtResponsibleCompany(String ptResponsibleCompany) {
        this.ptResponsibleCompany = ptResponsibleCompany;
    }

    public void setPtSupportPhone(String ptSupportPhone) {
        this.ptSupportPhone = ptSupportPhone;
    }

    public void setPtUrlRegister(String ptUrlRegister) {
        this.ptUrlRegister = ptUrlRegister;
    }

    public void setRechargePollingTime(String rechargePollingTime) {
        this.rechargePollingTime = rechargePollingTime;
    }

    public void setRefreshFrequency(String refreshFrequency) {
        this.refreshFrequency = refreshFrequency;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public void setSecondLoopIterationsAndroid(String secondLoopIterationsAndroid) {
        this.secondLoopIterationsAndroid = secondLoopIterationsAndroid;
    }

    public void setSecondLoopTimeoutsAndroid(String secondLoopTimeoutsAndroid) {
        this.secondLoopTimeoutsAndroid = secondLoopTimeoutsAndroid;
    }

    public void setStartStatusPollingTime(String startStatusPollingTime) {
        this.startStatusPollingTime = startStatusPollingTime;
    }

    public void setStopStatusPollingTime(String stopStatusPollingTime) {
        this.stopStatusPollingTime = stopStatusPollingTime;
    }

    public void setSupportPhone(String supportPhone) {
        this.supportPhone = supportPhone;
    }

    public void setTransactionPollingTime(String transactionPollingTime) {
        this.transactionPollingTime = transactionPollingTime;
    }

    public void setUrlContratacionTarjetaPrinevio(String urlContratacionTarjetaPrinevio) {
        this.urlContratacionTarjetaPrinevio = urlContratacionTarjetaPrinevio;
    }

    public void setUrlPrinevioLight(String urlPrinevioLight) {
        this.urlPrinevioLight = urlPrinevioLight;
    }

    public void setYoutubeHowToRechargeUrl(String youtubeHowToRechargeUrl) {
        this.youtubeHowToRechargeUrl = youtubeHowToRechargeUrl;
    }

    public void setYoutubeHowToReserveUrl(String youtubeHowToReserveUrl) {
        this.youtubeHowToReserveUrl = youtubeHowToReserveUrl;
    }
}
