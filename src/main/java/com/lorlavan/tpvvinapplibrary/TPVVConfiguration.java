package com.lorlavan.tpvvinapplibrary;

/**
 * Settings of the next payment. The app sets the merchant's data; TPVV sets the operation's.
 */
public final class TPVVConfiguration {

    private static String accountType;
    private static String amount;
    private static String currency;
    private static String description;
    private static String environment;
    private static String extraParams;
    private static String fuc;
    private static String group;
    private static String identifier;
    private static String language;
    private static String license;
    private static String merchantData;
    private static String merchantDescriptor;
    private static String merchantName;
    private static String merchantUrl;
    private static String module;
    private static String operationType;
    private static String order;
    private static String packageName;
    private static String partialPayment;
    private static String paymentMethods;
    private static String prepaidCard;
    private static String progressBarColor;
    private static String shippingAddressPyp;
    private static String sumTotal;
    private static String taxReference;
    private static String terminal;
    private static String titular;
    private static String urlKO;
    private static String urlOK;
    private static UIDirectPaymentConfig uiDirectPaymentConfig;

    public static String getAccountType() {
        return accountType;
    }

    public static String getAmount() {
        return amount;
    }

    public static void setAmount(final String amount) {
        TPVVConfiguration.amount = amount;
    }

    public static String getCurrency() {
        return currency;
    }

    public static void setCurrency(final String currency) {
        TPVVConfiguration.currency = currency;
    }

    public static String getDescription() {
        return description;
    }

    public static void setDescription(final String description) {
        TPVVConfiguration.description = description;
    }

    public static String getEnvironment() {
        return environment;
    }

    public static void setEnvironment(final String environment) {
        TPVVConfiguration.environment = environment;
    }

    public static String getExtraParams() {
        return extraParams;
    }

    public static void setExtraParams(final String extraParams) {
        TPVVConfiguration.extraParams = extraParams;
    }

    public static String getFuc() {
        return fuc;
    }

    public static void setFuc(final String fuc) {
        TPVVConfiguration.fuc = fuc;
    }

    public static String getGroup() {
        return group;
    }

    public static void setGroup(final String group) {
        TPVVConfiguration.group = group;
    }

    public static String getIdentifier() {
        return identifier;
    }

    public static void setIdentifier(final String identifier) {
        TPVVConfiguration.identifier = identifier;
    }

    public static String getLanguage() {
        return language;
    }

    public static void setLanguage(final String language) {
        TPVVConfiguration.language = language;
    }

    public static String getLicense() {
        return license;
    }

    public static void setLicense(final String license) {
        TPVVConfiguration.license = license;
    }

    public static String getMerchantData() {
        return merchantData;
    }

    public static String getMerchantDescriptor() {
        return merchantDescriptor;
    }

    public static String getMerchantName() {
        return merchantName;
    }

    public static String getMerchantUrl() {
        return merchantUrl;
    }

    public static void setMerchantUrl(final String merchantUrl) {
        TPVVConfiguration.merchantUrl = merchantUrl;
    }

    public static String getModule() {
        return module;
    }

    public static String getOperationType() {
        return operationType;
    }

    public static void setOperationType(final String operationType) {
        TPVVConfiguration.operationType = operationType;
    }

    public static String getOrder() {
        return order;
    }

    public static void setOrder(final String order) {
        TPVVConfiguration.order = order;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static void setPackageName(final String packageName) {
        TPVVConfiguration.packageName = packageName;
    }

    public static String getPartialPayment() {
        return partialPayment;
    }

    public static String getPaymentMethods() {
        return paymentMethods;
    }

    public static void setPaymentMethods(final String paymentMethods) {
        TPVVConfiguration.paymentMethods = paymentMethods;
    }

    public static String getPrepaidCard() {
        return prepaidCard;
    }

    public static String getProgressBarColor() {
        return progressBarColor;
    }

    public static String getShippingAddressPyp() {
        return shippingAddressPyp;
    }

    public static String getSumTotal() {
        return sumTotal;
    }

    public static String getTaxReference() {
        return taxReference;
    }

    public static String getTerminal() {
        return terminal;
    }

    public static void setTerminal(final String terminal) {
        TPVVConfiguration.terminal = terminal;
    }

    public static String getTitular() {
        return titular;
    }

    public static String getUrlKO() {
        return urlKO;
    }

    public static void setUrlKO(final String urlKO) {
        TPVVConfiguration.urlKO = urlKO;
    }

    public static String getUrlOK() {
        return urlOK;
    }

    public static void setUrlOK(final String urlOK) {
        TPVVConfiguration.urlOK = urlOK;
    }

    public static UIDirectPaymentConfig getUiDirectPaymentConfig() {
        return uiDirectPaymentConfig;
    }

    /**
     * The gateway is reached at the URL that the environment code selects, unless the setting
     * "tpvv.gateway.url" (a system property, e.g. http://127.0.0.1:8443) names another scheme and
     * host: then the request goes there with the same path.
     */
    public static String gatewayUrl(final String url) {
        final String base = System.getProperty("tpvv.gateway.url");
        if (base == null || base.isEmpty() || url.isEmpty()) {
            return url;
        }
        return base + url.replaceFirst("^https?://[^/]+", "");
    }
}
