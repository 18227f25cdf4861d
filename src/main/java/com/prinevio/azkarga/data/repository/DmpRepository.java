/*
 * Sends consent, screen-view, event and app-open hits to DmpApi and wraps each response with the
 * inherited parseResponse. Unlike the other repositories it has no OauthApi, never calls
 * checkSession and attaches no access token, so none of its methods can take the login-redirect
 * path. An IOException from execute() reaches the caller.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.DmpApi;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

public class DmpRepository extends Repository {

    /**
     * Fixed values sent only by consent(), in the positions DmpApi.consent expects. setOpenApp and
     * getScreenView take their uuid from the caller instead.
     */
    private static final String UUID = "YOUR_DMP_UUID";
    private static final String CONSENT_IDT = "device";
    private static final String VALUE_IDV = "00000000-0000-0000-0000-000000000000";
    private static final String VALUE_CONSENT_PR = "gdpr";
    private static final String VALUE_DT = "idfa";
    private static final String VALUE_CONSENT_CALLBACK = "Krux_setConsent";

    private DmpApi api;

    /**
     * Relies on Repository having a no-argument constructor, and assigns the inherited gson field
     * itself instead of passing it to super.
     */
    public DmpRepository(DmpApi api, Gson gson) {
        this.api = api;
        this.gson = gson;
    }

    public Resource<Void> consent(int consentSCR, int consentEMD, int consentDCT,
                                  int consentREM, int consentFB, int consentMP) throws IOException {
        // The six consent flags are forwarded after the constant fields, in the fixed order SCR,
        // EMD, DCT, REM, FB, MP. The ints are not range-checked here.
        return super.parseResponse(api.consent(UUID, CONSENT_IDT, VALUE_DT, VALUE_IDV, VALUE_CONSENT_PR,
                VALUE_CONSENT_CALLBACK, consentSCR, consentEMD, consentDCT, consentREM, consentFB, consentMP).execute());
    }

    // cookie_val is ignored; a fixed cookie name is sent
    public  Resource<Void> getScreenView(String uuid, String agg_uuid, String app_version, String app_name, String cookie_val) throws IOException {
        return super.parseResponse(api.getScreenView(uuid, agg_uuid, app_version, app_name, "kxcookie").execute());
    }

    public Resource<Void> registerEvent(String dtc, String cct, String uuid, String agg_uuid, String app_version, String app_name,
                                        String id, String p_type, String p_brand, String p_sku, String p_size, String p_pr, String p_qty,
                                        String transid, String transval) throws IOException {

        // All fifteen strings are forwarded by position and unchanged, so adding or reordering a
        // parameter must be mirrored in DmpApi.registerEvent.
        return super.parseResponse(api.registerEvent(dtc, cct, uuid, agg_uuid, app_version, app_name, id, p_type,
                p_brand, p_sku, p_size, p_pr, p_qty, transid, transval).execute());
    }

    public Resource<Void> setOpenApp(String uuid, String agg_uuid, String app_version, String app_name, int consentSCR, int consentEMD, int consentDCT,
                                     int consentREM, int consentFB, int consentMP) throws IOException {
        // Sends the caller's app identifiers together with the same six consent flags as
        // consent(), in the same order.
        return super.parseResponse(api.setOpenApp(uuid, agg_uuid, app_version, app_name, consentSCR, consentEMD, consentDCT,
                consentREM, consentFB, consentMP).execute());
    }
}
