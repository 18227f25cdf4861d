/*
 * Turns a CheckCacheDataResponse into a CacheData, putting a fallback value into many fields that
 * the response leaves null. map copies some fields directly and routes others through the private
 * static set* helpers, which group related fields and write into the CacheData passed to them. The
 * class has no fields, and each call builds a new CacheData. mapError builds a CacheData that
 * holds only the three map zoom values, using the same fallbacks map uses.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.Environments;
import com.prinevio.azkarga.data.model.user.CheckCacheDataResponse;
import com.prinevio.azkarga.domain.model.CacheData;

public class CacheDataMapper {

    /**
     * Unlike the other helpers, this one treats an empty string as missing as well as null. A
     * response cluster value of "" becomes "3", while "5" is kept. mapError repeats the same three
     * fallbacks, so changing one here but not there makes the error path and the missing-value
     * path disagree.
     */
    private static void setAppZoom(CheckCacheDataResponse response, CacheData cacheData){
        cacheData.setAppZoomCluster((response.getAppZoomCluster() == null || response.getAppZoomCluster().isEmpty()) ? "3" : response.getAppZoomCluster());
        cacheData.setAppZoomPrdetail((response.getAppZoomPrdetail() == null || response.getAppZoomPrdetail().isEmpty()) ? "22" : response.getAppZoomPrdetail());
        cacheData.setAppZoomEndpoint((response.getAppZoomEndpoint() == null || response.getAppZoomEndpoint().isEmpty()) ? "10" : response.getAppZoomEndpoint());
    }

    /**
     * Only null is replaced: a response flag of "" is copied unchanged. Flags default to "0" here,
     * in the dashboard helper and in map.
     */
    private static void setEnableCommunity(CheckCacheDataResponse response, CacheData cacheData){
        cacheData.setEnabledCommunity(response.getEnabledCommunity() != null? response.getEnabledCommunity() : "0" );
    }

    private static void setEnableDashboard(CheckCacheDataResponse response, CacheData cacheData){
        cacheData.setEnabledDashboard(response.getEnabledDashboard() != null? response.getEnabledDashboard() : "0" );
    }

    /**
     * A null link becomes an empty string rather than staying null.
     */
    private static void setLoyaltyProgramLink(CheckCacheDataResponse response, CacheData cacheData) {
        cacheData.setLoyaltyProgramLink(response.getLoyaltyProgramLink() != null? response.getLoyaltyProgramLink() : "");
    }

    /**
     * Each of the four polling values gets its fallback on its own. A response that sets only the
     * recharge time keeps that value and gets "10", "3" and "3" for the other three. The values
     * stay strings, with no parsing or range check here.
     */
    private static void setPollingTimes(CheckCacheDataResponse response, CacheData cacheData){
        cacheData.setRechargePollingTime((response.getRechargePollingTime() != null ? response.getRechargePollingTime() : "10"));
        cacheData.setTransactionPollingTime((response.getTransactionPollingTime() != null ? response.getTransactionPollingTime() : "10"));
        cacheData.setStartStatusPollingTime((response.getStartStatusPollingTime() != null ? response.getStartStatusPollingTime() : "3"));
        cacheData.setStopStatusPollingTime((response.getStopStatusPollingTime() != null ? response.getStopStatusPollingTime() : "3"));
    }

    /**
     * The Es and Pt company names each fall back to a fixed string when null.
     */
    private static void setResponsibleCompany(CheckCacheDataResponse response, CacheData cacheData) {
        cacheData.setEsResponsibleCompany((response.getEsResponsibleCompany() != null ? response.getEsResponsibleCompany() : "EXAMPLE ENERGY RETAIL S.L."));
        cacheData.setPtResponsibleCompany((response.getPtResponsibleCompany() != null ? response.getPtResponsibleCompany() : "EXAMPLE ENERGY RETAIL PT S.L."));
    }

    /**
     * Only null triggers a fallback, so an empty URL from the response is kept. The PtPT and EnPT
     * conditions setters share one fallback value.
     */
    private static void setUrls(CheckCacheDataResponse response, CacheData cacheData) {
        // These first three fallbacks come from Environments getters rather than literals. They
        // are read on every call, so they follow whatever Environments returns at mapping time.
        cacheData.setEsUrlAppPurpose((response.getEsUrlAppPurpose() != null) ? response.getEsUrlAppPurpose() : Environments.getURLPrivacyPolicyFinality());
        cacheData.setEsUrlAppResponsible((response.getEsUrlAppResponsible() != null) ? response.getEsUrlAppResponsible() : Environments.getURLPrivacyPolicyResponsable());
        cacheData.setEsUrlAppRights((response.getEsUrlAppRights() != null) ? response.getEsUrlAppRights() : Environments.getURLPrivacyPolicyDuty());

        cacheData.setEnUrlAppConditions((response.getEnUrlAppConditions() != null) ? response.getEnUrlAppConditions() : "https://www.provider-es.example/webclipb/gc/prod/en_US/comunes/docs/Condiciones-generales-app.pdf");
        cacheData.setEsUrlAppConditions((response.getEsUrlAppConditions() != null) ? response.getEsUrlAppConditions() : "https://www.provider-es.example/webclipb/gc/prod/es_ES/comunes/docs/Condiciones-generales-app.pdf");

        cacheData.setPtPTUrlAppConditions((response.getPtPTUrlAppConditions() != null) ? response.getPtPTUrlAppConditions() : "https://www.provider-pt.example/informacao-legal");
        cacheData.setEnPTUrlAppConditions((response.getEnPTUrlAppConditions() != null) ? response.getEnPTUrlAppConditions() : "https://www.provider-pt.example/informacao-legal");

        cacheData.setEnUrlAppPrivatePolicy((response.getEnUrlAppPrivatePolicy() != null) ? response.getEnUrlAppPrivatePolicy() : "https://www.provider-es.example/en/information/privacy-policy");
        cacheData.setEsUrlAppPrivatePolicy((response.getEsUrlAppPrivatePolicy() != null) ? response.getEsUrlAppPrivatePolicy() : "https://www.provider-es.example/informacion/politica-privacidad#");

        // Getter and setter names differ here: getHowToRechargeLink feeds
        // setYoutubeHowToRechargeUrl, and getHowToReserveLink feeds setYoutubeHowToReserveUrl.
        cacheData.setYoutubeHowToRechargeUrl((response.getHowToRechargeLink() != null) ? response.getHowToRechargeLink() : "https://www.youtube.com/watch?v=TowloX-a6xk");
        cacheData.setPtHowToRechargeLink((response.getPtHowToRechargeLink() != null) ? response.getPtHowToRechargeLink() : "https://www.youtube.com/watch?v=SYCp_Tt0r7A");
        cacheData.setYoutubeHowToReserveUrl((response.getHowToReserveLink() != null) ? response.getHowToReserveLink() : "https://www.youtube.com/watch?v=gN0hpBgDSIg");
    }

    /**
     * Fields copied without a ternary pass null straight through, so consumers must handle null
     * for them. Examples are reserve time, refresh frequency, the loop iteration and timeout
     * values, cleanLogMax and appWrappedId. Every field with a ternary gets its fallback instead.
     * The response itself must be non-null, since its getters are called unguarded.
     */
    public CacheData map(CheckCacheDataResponse checkCacheDataResponse){
        CacheData cacheData = new CacheData();
        setAppZoom(checkCacheDataResponse, cacheData);
        cacheData.setUrlPrinevioLight(checkCacheDataResponse.getUrlPrinevioLight());
        cacheData.setFreeCancellationTime(checkCacheDataResponse.getFreeCancellationTime());
        cacheData.setMaxRechargeAmountInterop(checkCacheDataResponse.getMaxRechargeAmountInterop());
        cacheData.setReserveTime(checkCacheDataResponse.getReserveTime());
        cacheData.setMaxRechargeAmountIBD(checkCacheDataResponse.getMaxRechargeAmountIBD());
        cacheData.setRefreshFrequency(checkCacheDataResponse.getRefreshFrequency());
        cacheData.setMaxItemsGetChargePoints(checkCacheDataResponse.getMaxItemsGetChargePoints());
        cacheData.setMinRechargeSuscription(checkCacheDataResponse.getMinRechargeSuscription());
        // The support phones fall back to fixed numbers, and the Pt variants further down have
        // their own fallbacks.
        cacheData.setSupportPhone(checkCacheDataResponse.getSupportPhone() != null ? checkCacheDataResponse.getSupportPhone() : "900 000 001");
        cacheData.setForeignSupportPhone(checkCacheDataResponse.getForeignSupportPhone() != null ? checkCacheDataResponse.getForeignSupportPhone() : "+34 910 00 00 02");
        // The three occupancy-rate values fall back to an empty string, not "0".
        cacheData.setOccupancyRateMm(checkCacheDataResponse.getOccupancyRateMm() != null ? checkCacheDataResponse.getOccupancyRateMm() : "");
        cacheData.setOccupancyRateCostTaxInc(checkCacheDataResponse.getOccupancyRateCostTaxInc() != null ? checkCacheDataResponse.getOccupancyRateCostTaxInc() : "");
        cacheData.setOccupancyRatePrList(checkCacheDataResponse.getOccupancyRatePrList() != null ? checkCacheDataResponse.getOccupancyRatePrList() : "");
        cacheData.setJumpselectionreload(checkCacheDataResponse.getJumpselectionreload());
        cacheData.setMaxLoadSpeed(checkCacheDataResponse.getMaxLoadSpeed() != null ? checkCacheDataResponse.getMaxLoadSpeed() : "400+");
        // The source getter uses the snake-case name getApp_get_links_QR_scan.
        cacheData.setAppGetLinksQrScan(checkCacheDataResponse.getApp_get_links_QR_scan());
        setUrls(checkCacheDataResponse, cacheData);
        cacheData.setFirstLoopIterationsAndroid(checkCacheDataResponse.getFirstLoopIterationsAndroid());
        cacheData.setFirstLoopTimeoutsAndroid(checkCacheDataResponse.getFirstLoopTimeoutsAndroid());
        cacheData.setSecondLoopIterationsAndroid(checkCacheDataResponse.getSecondLoopIterationsAndroid());
        cacheData.setSecondLoopTimeoutsAndroid(checkCacheDataResponse.getSecondLoopTimeoutsAndroid());
        // Feature flags from here on default to "0" when null, and any non-null value, including
        // "", is copied as given.
        cacheData.setEnabledMiIBDSubscriptions(checkCacheDataResponse.getEnabledMiIBDSubscriptions() != null ? checkCacheDataResponse.getEnabledMiIBDSubscriptions() : "0");
        cacheData.setEnabledAdvancedFilters(checkCacheDataResponse.getEnabledAdvancedFilters() != null ? checkCacheDataResponse.getEnabledAdvancedFilters() : "0");
        setLoyaltyProgramLink(checkCacheDataResponse, cacheData);
        // Reads getEnableRfid but writes setEnabledRFID.
        cacheData.setEnabledRFID(checkCacheDataResponse.getEnableRfid() != null ? checkCacheDataResponse.getEnableRfid() : "0");
        // The fallback is the string "50", not a number.
        cacheData.setMaxInvoicesDownloaded(checkCacheDataResponse.getMaxInvoicesDownloaded() != null ? checkCacheDataResponse.getMaxInvoicesDownloaded() : "50");
        cacheData.setPtUrlRegister(checkCacheDataResponse.getPtUrlRegister() != null ? checkCacheDataResponse.getPtUrlRegister() : "https://www.provider-pt.example/casa/mobilidade-eletrica/carregar-fora-casa");
        cacheData.setPtSupportPhone(checkCacheDataResponse.getPtSupportPhone() != null ? checkCacheDataResponse.getPtSupportPhone() : "+351 800 000 003");
        cacheData.setPtForeignSupportPhone(checkCacheDataResponse.getPtForeignSupportPhone() != null ? checkCacheDataResponse.getPtForeignSupportPhone() : "+351 210 000 004");
        // The max login error count falls back to "3" and the cost-per-time message to "0", both
        // as strings. getCostPerTimeMessage feeds setCostPerTimeMsg.
        cacheData.setMaxLoginError((checkCacheDataResponse.getMaxLoginError() != null ? checkCacheDataResponse.getMaxLoginError() : "3"));
        cacheData.setCostPerTimeMsg((checkCacheDataResponse.getCostPerTimeMessage() != null ? checkCacheDataResponse.getCostPerTimeMessage() : "0"));
        // These helpers write fields that differ from each other's and from those set directly in
        // this method.
        setPollingTimes(checkCacheDataResponse, cacheData);
        setResponsibleCompany(checkCacheDataResponse, cacheData);
        setEnableDashboard(checkCacheDataResponse, cacheData);
        setEnableCommunity(checkCacheDataResponse, cacheData);
        // Copied with no fallback, so null stays null.
        cacheData.setUrlContratacionTarjetaPrinevio(checkCacheDataResponse.getUrlContratacionTarjetaPrinevio());
        // Reads getEnabledChatbotAllUsers but writes setEnabledChatBot.
        cacheData.setEnabledChatBot(checkCacheDataResponse.getEnabledChatbotAllUsers() != null ? checkCacheDataResponse.getEnabledChatbotAllUsers() : "0");
        cacheData.setEnabledHelpWalkThrough(checkCacheDataResponse.getEnabledHelpWalkThrough() != null ? checkCacheDataResponse.getEnabledHelpWalkThrough() : "0");
        cacheData.setAppEnabledNavigationAndroid(checkCacheDataResponse.getAppEnabledNavigationAndroid() != null ? checkCacheDataResponse.getAppEnabledNavigationAndroid() : "0");
        cacheData.setAppEnabledCpNearByServicesAndroid(checkCacheDataResponse.getAppEnabledCpNearByServicesAndroid() != null ? checkCacheDataResponse.getAppEnabledCpNearByServicesAndroid() : "0");
        // Reads getAppEnabledMarketplaceAndroid but writes setEnabledMarketplace, without the
        // Android suffix.
        cacheData.setEnabledMarketplace(checkCacheDataResponse.getAppEnabledMarketplaceAndroid() != null ? checkCacheDataResponse.getAppEnabledMarketplaceAndroid() : "0");
        cacheData.setCleanLogMax(checkCacheDataResponse.getCleanLogMax());
        cacheData.setAppWrappedId(checkCacheDataResponse.getAppWrappedId());
        return cacheData;
    }

    /**
     * Builds the error-path CacheData. Only the three zoom values are set, matching setAppZoom's
     * fallbacks. Every other field stays as a new CacheData leaves it, without the flag, URL or
     * phone fallbacks that map applies.
     */
    public CacheData mapError() {
        CacheData cacheData = new CacheData();
        cacheData.setAppZoomCluster("3");
        cacheData.setAppZoomPrdetail("22");
        cacheData.setAppZoomEndpoint("10");
        return cacheData;
    }

}
