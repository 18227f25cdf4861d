/*
 * Holds payment settings in mutable static fields filled by the setters, pushes them into
 * TPVVConfiguration, and starts web-view payments through TPVV. Both payWithAmount and
 * registerCard call applyConfiguration first, so values set before a call take effect on that
 * call, and because the fields are shared statics a later setter call changes every following
 * payment. The four code arrays are returned by several getters under different names, and the
 * arrays themselves are handed out, so writing into one changes what every other getter for it
 * returns.
 */
package unnamed;

import android.content.Context;

import com.prinevio.azkarga.AzkargaApplication;
import com.lorlavan.tpvvinapplibrary.IPaymentResult;
import com.lorlavan.tpvvinapplibrary.TPVV;
import com.lorlavan.tpvvinapplibrary.TPVVConfiguration;

/** Configuration and entry points for TPVV payments. */
public class PaymentConfig {

    /**
     * Every field starts as an empty string, and applyConfiguration passes these values on
     * unchanged, so an unset field reaches the client empty.
     */
    public static String merchantCode = "";
    public static String terminal = "";
    public static String license = "";
    public static String currency = "";
    public static String merchantUrl = "";
    public static String urlOk = "";
    public static String paymentMethods = "";
    public static String group = "";

    public static final String[] PREFIXES_A = { "9071", "101", "0101" };
    public static final String[] PREFIXES_B = { "0184", "184", "9551" };
    public static final String[] PREFIXES_C = { "0190", "190" };
    public static final String[] PREFIXES_D = {
            "180", "0180",
            "9093", "9094", "9095",
            "9410", "9413",
            "9932", "9933", "9934", "9935"
    };


    /** Applies the payment configuration to the TPVV client. */
    public static void applyConfiguration() {
        TPVVConfiguration.setCurrency(currency);
        TPVVConfiguration.setTerminal(terminal);
        TPVVConfiguration.setFuc(merchantCode);
        TPVVConfiguration.setLanguage(AzkargaApplication.getAppString(R.string.tpvv_language));
        TPVVConfiguration.setLicense(license);
        TPVVConfiguration.setUrlKO(urlOk);
        TPVVConfiguration.setUrlOK(urlOk);
        TPVVConfiguration.setMerchantUrl(merchantUrl);
        // An empty group means setGroup is not called at all, while every other field is sent even
        // when empty.
        if (!group.isEmpty())
            TPVVConfiguration.setGroup(group);
        if (AzkargaApplication.isTestEnvironment())
            TPVVConfiguration.setEnvironment("2");
        else
            TPVVConfiguration.setEnvironment("3");
    }

    public static String[] getPrefixesA() { return PREFIXES_A; }

    public static String[] getPrefixesB() { return PREFIXES_B; }

    public static String[] getPrefixesC() { return PREFIXES_C; }

    public static String getMerchantCode() { return merchantCode; }

    public static String getCurrency() { return currency; }

    public static String[] getPaymentPrefixes() { return PREFIXES_D; }

    public static String getLicense() { return license; }

    public static String getGroup() { return group; }

    public static String getTerminal() { return terminal; }

    public static String getMerchantUrl() { return merchantUrl; }

    public static String getUrlOk() { return urlOk; }

    public static String getFixedCode() { return "9915"; }

    // The same code lists under the names the reservation and start-charging view models read:
    // A = expired card, B = card error, C = denied / limit, D = card bank.
    public static String[] getExpiredCodes() { return PREFIXES_A; }

    public static String[] getUnavailableCodes() { return PREFIXES_B; }

    public static String[] getLimitCodes() { return PREFIXES_C; }

    public static String[] getConnectionErrorCodes() { return PREFIXES_D; }

    public static String getNoErrorCode() { return getFixedCode(); }

    public static String[] getPaymentMethodPrefixes() { return PREFIXES_C; }

    public static String[] getCardPrefixes() { return PREFIXES_B; }

    public static String[] getBankPrefixes() { return PREFIXES_A; }

    public static void payWithAmount(Context batterm, String orderId, Double amount,
            String card, String concept, boolean securePayment, IPaymentResult onResult) {
        applyConfiguration();
        // Secure payments pass the card, or "REQUIRED" when the card is null or empty, and other
        // payments pass an empty string; for example, securePayment true with card null gives
        // "REQUIRED".
        String saveCard = securePayment ? (card != null && !card.isEmpty() ? card : "REQUIRED") : "";
        // The amount is multiplied by 100 before sending, e.g. 12.5 becomes 1250.0; a null amount
        // fails with NullPointerException when it is unboxed.
        TPVV.doWebViewPayment(batterm, orderId, amount * 100, "1", saveCard,
                concept, null, onResult);
    }

    public static void registerCard(Context activity, String orderId, String concept,
            IPaymentResult onResult) {
        AnalyticsUtils.logEvent("Registro tarjeta", "103");
        applyConfiguration();
        // This is the only path that applies paymentMethods, and it runs after applyConfiguration,
        // which does not set it.
        TPVVConfiguration.setPaymentMethods(paymentMethods);
        // Registration sends a zero amount together with the "REQUIRED" save-card value.
        TPVV.doWebViewPayment(activity, orderId, 0D, "0", "REQUIRED",
                concept, null, onResult);
    }

    public static void setMerchantCode(String code) { merchantCode = code; }

    public static void setCurrency(String value) { currency = value; }

    public static void setLicense(String licence) { license = licence; }

    public static void setGroup(String value) { group = value; }

    public static void setTerminal(String trm) { terminal = trm; }

    public static void setMerchantUrl(String url) { merchantUrl = url; }

    public static void setUrlOk(String url) { urlOk = url; }

}
