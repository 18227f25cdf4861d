/*
 * Supplies the fixed base URLs and environment flags the app uses to reach its backends. Most
 * getters join the HTTPS prefix to a production host constant and, where needed, a path. The
 * privacy-policy getters build on getHost by adding a page path and a section fragment. Only
 * getEnvironmentSurveys reads stored state, through GeneralDataShared; every other getter returns
 * a constant result.
 */
package com.prinevio.azkarga.data;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.manager.GeneralDataShared;

public class Environments {

    /**
     * These constants already carry the scheme and a trailing slash, so getURLTrackCats returns
     * URL_CATS as it is instead of prefixing HTTPS.
     */
    private static final String URL_CATS = "https://cats.utility-group.example/cats/";
    private static final String URL_CATS_PRE = "https://catsq.utility-group.example/cats/";
    private static final String URL_CATS_D = "https://catsd.utility-group.example/cats/";
    private static final String URL_CATS_I = "https://catsi.utility-group.example/cats/";

    /**
     * Bare host names with no scheme and no path. Callers prepend HTTPS and add their own path, so
     * a host added here must also leave out the scheme or the result would hold it twice.
     */
    private static final String URL_PRINEVIO_DEV = "wwwd.utility.example";
    private static final String URL_PRINEVIO_INT = "wwwi.utility.example";
    private static final String URL_PRINEVIO_PRE = "wwwq.utility.example";
    private static final String URL_PRINEVIO_PRO = "www.utility.example";
    private static final String URL_PRINEVIO_INT_DEV_PT = "wwwi.utility-pt.example";
    private static final String URL_PRINEVIO_PRE_PT = "wwwq.utility-pt.example";
    private static final String URL_PRINEVIO_PRO_PT = "www.utility-pt.example";

    /**
     * Host plus service path ending in a slash, so after prefixing HTTPS callers can append
     * endpoint names directly.
     */
    private static final String URL_PRINEVIO_ACC_AUTH_DEV = "accd.utility-group.example/wscoauth/";
    private static final String URL_PRINEVIO_ACC_AUTH_INT = "acci.utility-group.example/wscoauth/";
    private static final String URL_PRINEVIO_ACC_AUTH_PRE = "accq.utility-group.example/wscoauth/";
    private static final String URL_PRINEVIO_ACC_AUTH_PRO = "acc.utility-group.example/wscoauth/";

    private static final String URL_PRINEVIO_EVA_VECOMGES_DEV = "evad.utility-group.example/vecomges/api/";
    private static final String URL_PRINEVIO_EVA_VECOMGES_PRE = "evaq.utility-group.example/vecomges/api/";
    private static final String URL_PRINEVIO_EVA_VECOMGES_INT = "evai.utility-group.example/vecomges/api/";
    private static final String URL_PRINEVIO_EVA_VECOMGES_PRO = "eva.utility-group.example/vecomges/api/";

    private static final String URL_PRINEVIO_VEAPPAPI_DEV = "evad.utility-group.example/veappapi/";
    private static final String URL_PRINEVIO_VEAPPAPI_PRE = "evaq.utility-group.example/veappapi/";
    private static final String URL_PRINEVIO_VEAPPAPI_INT = "evai.utility-group.example/veappapi/";
    private static final String URL_PRINEVIO_VEAPPAPI_PRO = "eva.utility-group.example/veappapi/";

    private static final String URL_PRINEVIO_AWS_VECOMGES_DEV = "evad2.utility-group.example/vecomges/api/";
    private static final String URL_PRINEVIO_AWS_VECOMGES_PRE = "evaq2.utility-group.example/vecomges/api/";
    private static final String URL_PRINEVIO_AWS_VECOMGES_INT = "evai2.utility-group.example/vecomges/api/";
    private static final String URL_PRINEVIO_AWS_VECOMGES_PRO = "eva2.utility-group.example/vecomges/api/";

    /**
     * All four environments here point at the same host and path.
     */
    private static final String URL_PRINEVIO_AWS_AUTH_DEV = "servicioscomunesdigital.desa.inet.ocp4-es.utility-group.example/wscoaut4/";
    private static final String URL_PRINEVIO_AWS_AUTH_INT = "servicioscomunesdigital.desa.inet.ocp4-es.utility-group.example/wscoaut4/";
    private static final String URL_PRINEVIO_AWS_AUTH_PRE = "servicioscomunesdigital.desa.inet.ocp4-es.utility-group.example/wscoaut4/";
    private static final String URL_PRINEVIO_AWS_AUTH_PRO = "servicioscomunesdigital.desa.inet.ocp4-es.utility-group.example/wscoaut4/";

    private static final String URL_PRINEVIO_EVA_VECOMGES4_DEV = "evad.utility-group.example/vecomgs4/api/";
    private static final String URL_PRINEVIO_EVA_VECOMGES4_PRE = "evaq.utility-group.example/vecomgs4/api/";
    private static final String URL_PRINEVIO_EVA_VECOMGES4_INT = "evai.utility-group.example/vecomgs4/api/";
    private static final String URL_PRINEVIO_EVA_VECOMGES4_PRO = "eva.utility-group.example/vecomgs4/api/";

    /**
     * Page path that is appended to getHost. Each fragment constant already includes its leading
     * '#', so no separator is added between path and fragment.
     */
    private static final String PATH_PRIVACY_POLICY = "/informacion/politica-privacidad";
    private static final String FRAG_ID_TAG = "#";
    private static final String FRAG_ID_RESPONSABLE = "#responsable";
    private static final String FRAG_ID_FINALIDAD = "#finalidad";
    private static final String FRAG_ID_LEGITIMACION = "#legitimacion";
    private static final String FRAG_ID_DESTINATARIOS = "#destinatarios";
    private static final String FRAG_ID_DERECHOS = "#derechos";

    /**
     * Building blocks for concatenation: HTTPS supplies the scheme for the bare host constants,
     * and PATH_AZK has a slash at both ends so it can sit between a host and a relative endpoint.
     */
    private static final String SLASH = "/";
    private static final String HTTPS = "https://";
    private static final String PATH_AZK = "/02sice/azk/";

    /**
     * Unlike the bare host constants, the totem URLs are assembled at class load with scheme and
     * trailing slash, so getTotemUrl returns them unchanged.
     */
    private static final String URL_TOTEM_INT = HTTPS + "mobilityqri.utility-group.example"+SLASH;
    private static final String URL_TOTEM_PRE = HTTPS + "mobilityqrq.utility-group.example"+SLASH;
    private static final String URL_TOTEM = HTTPS + "mobilityqr.utility-group.example"+SLASH;
    private static final String URL_TOTEM_DEV = HTTPS + "mobilityqrd.utility-group.example"+SLASH;

    /**
     * Hard-wired to true, so callers get the same answer whatever environment GeneralDataShared
     * holds.
     */
    public static boolean isProduction() {
        return true;
    }

    public static String getOauthURL() {
        String strToReturn;
        strToReturn = HTTPS + URL_PRINEVIO_ACC_AUTH_PRO;
        return strToReturn;
    }

    /**
     * Always false, consistent with the fixed answer of isProduction.
     */
    public static boolean getDevelop() {
        return false;
    }

    /**
     * Collapses the stored environment into two survey environments. Matching ignores case and
     * compares against the enum constant names, not their display names, so a stored "prepro"
     * matches PREPRO but "Preproducción" does not. DESARROLLO, PREPRO and INTEGRACION yield the
     * Desarrollo display name. Anything else, including each AWS_ constant name, yields the
     * Producción display name. A null stored value throws NullPointerException at the first
     * comparison.
     */
    public static String getEnvironmentSurveys() {
        String env = GeneralDataShared.getInstance(AzkargaApplication.getContext()).getEnvironment();
        if (env.equalsIgnoreCase(Environment.DESARROLLO.name()) || GeneralDataShared.getInstance(AzkargaApplication.getContext()).getEnvironment().equalsIgnoreCase(Environment.PREPRO.name()) || GeneralDataShared.getInstance(AzkargaApplication.getContext()).getEnvironment().equalsIgnoreCase(Environment.INTEGRACION.name())) {
            env = Environment.DESARROLLO.environmentName;
        } else {
            env = Environment.PRO.environmentName;
        }

        return env;
    }

    /**
     * Method that returns the enabling variable of the VPN timer
     */
    public static Boolean getVPNTimerDisabled() {
        return Boolean.TRUE;
    }

    /**
     * Each constant pairs an identifier, whose name() is compared against stored environment
     * strings, with a readable environmentName that getEnvironmentSurveys and
     * getAnalyticsEnvironment return to callers.
     */
    public enum Environment {
        INTEGRACION("Integración"),
        PREPRO("Preproducción"),
        PRO("Producción"),
        DESARROLLO("Desarrollo"),
        AWS_DESA("AWS DESA"),
        AWS_INTG("AWS INTG"),
        AWS_PRE("AWS PRE"),
        AWS_PRO("AWS PRO");

        public final String environmentName;

        Environment(final String environmentName) {
            this.environmentName = environmentName;
        }
    }

    public static String getAnalyticsEnvironment() {
        return Environment.PRO.environmentName;
    }

    /**
     * The result is the scheme, the production host and PATH_AZK, and it ends in a slash so
     * endpoint paths can be appended without one.
     */
    public static String getURL() {
        return HTTPS + URL_PRINEVIO_PRO + PATH_AZK;
    }

    /**
     * Scheme plus production host with no trailing slash. The privacy-policy getters rely on this,
     * because their path starts with a slash.
     */
    public static String getHost() {
        return HTTPS + URL_PRINEVIO_PRO;
    }

    public static String getRedirectAuthorizeUrl() {
        return HTTPS + URL_PRINEVIO_PRO;
    }

    /**
     * Both DMP getters return the same fixed consent endpoint, which does not depend on the
     * production host constants.
     */
    public static String getURLDMP() {
        return "https://consumer.krxd.net/consent/";
    }

    public static String getURLDMPEvents() {
        return "https://consumer.krxd.net/consent/";
    }

    /**
     * Same base as getHost but with a trailing slash, so callers append paths without a leading
     * one.
     */
    public static String getURLNotis() {
        return HTTPS + URL_PRINEVIO_PRO + SLASH;
    }

    public static String getURLPoll() {
        String strToReturn;
        strToReturn = "https://surveys.example/digi/";
        return strToReturn;
    }
    public static String getURLTrackCats(){
        String strToReturn;
        strToReturn = URL_CATS;
        return strToReturn;
    }

    public static String getLanvoTroUuid() {
        return "YOUR_QUANTUM_METRIC_UUID";
    }

    public static String getLanvoTroSubscriptionName() {
        return "YOUR_QUANTUM_METRIC_SUBSCRIPTION";
    }

    /**
     * Each of the three EVA-related getters prefixes HTTPS to a PRO constant, so each result ends
     * in a slash and points at the production service path.
     */
    public static String getEVAURL() {
        String strToReturn;
        strToReturn = HTTPS + URL_PRINEVIO_EVA_VECOMGES_PRO;
        return strToReturn;
    }
    public static String getVEAPPAPIURL() {
        String strToReturn;
        strToReturn = HTTPS + URL_PRINEVIO_VEAPPAPI_PRO;
        return strToReturn;
    }

    public static String getEVAVEC4URL() {
        String strToReturn;
        strToReturn = HTTPS + URL_PRINEVIO_EVA_VECOMGES4_PRO;
        return strToReturn;
    }

    /**
     * Example: getHost() + "/informacion/politica-privacidad" + "#destinatarios" gives the
     * production privacy page opened at its destinatarios section. The getters that follow differ
     * only in the fragment they append.
     */
    public static String getURLPrivacyPolicyAddressee() {
        String strToReturn;
        strToReturn = getHost() + PATH_PRIVACY_POLICY + FRAG_ID_DESTINATARIOS;
        return strToReturn;
    }

    /**
     * Uses the derechos fragment.
     */
    public static String getURLPrivacyPolicyDuty() {
        String strToReturn;
        strToReturn = getHost() + PATH_PRIVACY_POLICY + FRAG_ID_DERECHOS;
        return strToReturn;
    }

    public static String getURLPrivacyPolicyFinality() {
        String strToReturn;
        strToReturn = getHost() + PATH_PRIVACY_POLICY + FRAG_ID_FINALIDAD;
        return strToReturn;
    }

    public static String getURLPrivacyPolicyLegitimity() {
        String strToReturn;
        strToReturn = getHost() + PATH_PRIVACY_POLICY + FRAG_ID_LEGITIMACION;
        return strToReturn;
    }

    public static String getURLPrivacyPolicyResponsable() {
        String strToReturn;
        strToReturn = getHost() + PATH_PRIVACY_POLICY + FRAG_ID_RESPONSABLE;
        return strToReturn;
    }

    public static String getTotemUrl() {
        String strToReturn;
        strToReturn = URL_TOTEM;
        return strToReturn;
    }

    /**
     * Same shape as getRedirectAuthorizeUrl, but built on the production PT host, with no trailing
     * slash.
     */
    public static String getRedirectAuthorizeUrlPt() {
        String strToReturn = HTTPS + URL_PRINEVIO_PRO_PT;

        return strToReturn;
    }

}
