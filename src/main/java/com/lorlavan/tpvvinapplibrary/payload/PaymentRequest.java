/*
 * Holds the fields of one payment request and exports them in two forms: Gson serialization
 * through the @SerializedName keys, and toMap, which builds a flat map with the same keys. Setters
 * store values unchanged without checks, and several setter names differ from the field and key
 * they fill. toMap leaves out every field that is still null and then merges extraParams over the
 * result, so extra entries can add keys or replace field values.
 */
package com.lorlavan.tpvvinapplibrary.payload;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public final class PaymentRequest {

    /**
     * Each key here must match the literal key used in toMap, or the two export forms disagree for
     * that field.
     */
    @SerializedName("DS_MERCHANT_AMOUNT")
    private String amount;
    @SerializedName("DS_MERCHANT_ORDER")
    private String order;
    @SerializedName("DS_MERCHANT_CURRENCY")
    private String currency;
    @SerializedName("DS_MERCHANT_PAN")
    private String pan;
    @SerializedName("DS_MERCHANT_CVV2")
    private String cvv2;
    @SerializedName("DS_MERCHANT_EXPIRYDATE")
    private String expiryDate;
    @SerializedName("DS_MERCHANT_MERCHANTURL")
    private String merchantUrl;
    @SerializedName("DS_MERCHANT_URL_OK")
    private String urlOk;
    @SerializedName("DS_MERCHANT_URL_KO")
    private String urlKo;
    @SerializedName("DS_MERCHANT_PRODUCTDESCRIPTION")
    private String productDescription;
    @SerializedName("DS_MERCHANT_IDENTIFIER")
    private String identifier;
    @SerializedName("DS_MERCHANT_MERCHANTCODE")
    private String merchantCode;
    @SerializedName("DS_MERCHANT_TERMINAL")
    private String terminal;
    @SerializedName("DS_MERCHANT_TRANSACTIONTYPE")
    private String transactionType;
    @SerializedName("DS_MERCHANT_GROUP")
    private String group;
    @SerializedName("DS_MERCHANT_ACCOUNTTYPE")
    private String accountType;
    @SerializedName("DS_MERCHANT_MERCHANTDATA")
    private String merchantData;

    // optional params
    @SerializedName("DS_MERCHANT_PARTIALPAYMENT")
    private String partialPayment;
    @SerializedName("DS_MERCHANT_SUMTOTAL")
    private String sumTotal;

    // payment methods
    @SerializedName("Ds_Merchant_PayMethods")
    private String payMethods;

    // prepaid card
    @SerializedName("DS_MERCHANT_PREPAIDCARD")
    private String prepaidCard;

    /**
     * Nothing sets a default for any field, so each one stays null and absent from toMap until its
     * setter is called.
     */
    @SerializedName("DS_MERCHANT_DIRECTPAYMENT")
    private String directPayment;

    /**
     * DS_CONSUMERLANGUAGE lacks the MERCHANT part of the other keys; toMap spells it the same way.
     */
    @SerializedName("DS_CONSUMERLANGUAGE")
    private String consumerLanguage;

    @SerializedName("Ds_Merchant_Module")
    private String module;

    @SerializedName("Ds_Merchant_MerchantName")
    private String merchantName;

    @SerializedName("Ds_Merchant_Titular")
    private String titular;

    /**
     * This key starts Ds_merchant with a lower-case m, unlike its neighbours; toMap uses the same
     * spelling.
     */
    @SerializedName("Ds_merchant_MerchantDescriptor")
    private String merchantDescriptor;

    @SerializedName("Ds_Merchant_ShippingAddressPyp")
    private String shippingAddress;

    @SerializedName("Ds_Merchant_Tax_Reference")
    private String taxReference;

    /**
     * With no annotation, Gson writes this field under its own name as a nested object, while
     * toMap merges its entries flat at the top level.
     */
    public HashMap<String, String> extraParams;

    /**
     * Stored as given; no format is checked here.
     */
    public final void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public final void setMerchantName(final String merchantName) {
        this.merchantName = merchantName;
    }

    public final void setGroup(final String group) {
        this.group = group;
    }

    public final void setIdentifier(final String identifier) {
        this.identifier = identifier;
    }

    /**
     * Fills consumerLanguage, sent as DS_CONSUMERLANGUAGE.
     */
    public final void setLanguage(final String language) {
        this.consumerLanguage = language;
    }

    /**
     * Fills shippingAddress, sent as Ds_Merchant_ShippingAddressPyp.
     */
    public final void setShippingAddressPyp(final String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public final void setAccountType(final String accountType) {
        this.accountType = accountType;
    }

    /**
     * payMethods is carried by Gson serialization under Ds_Merchant_PayMethods; toMap has no entry
     * for it, so it reaches the map only through extraParams.
     */
    public final void setPaymentMethods(final String payMethods) {
        this.payMethods = payMethods;
    }

    public final void setSumTotal(final String sumTotal) {
        this.sumTotal = sumTotal;
    }

    /**
     * Fills merchantCode, sent as DS_MERCHANT_MERCHANTCODE.
     */
    public final void setFuc(final String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public final void setTaxReference(final String taxReference) {
        this.taxReference = taxReference;
    }

    public final void setCurrency(final String currency) {
        this.currency = currency;
    }

    public final void setTitular(final String titular) {
        this.titular = titular;
    }

    public final void setAmount(final String amount) {
        this.amount = amount;
    }

    public final void setMerchantUrl(final String merchantUrl) {
        this.merchantUrl = merchantUrl;
    }

    public final void setUrlKo(final String urlKo) {
        this.urlKo = urlKo;
    }

    /**
     * Fills cvv2, sent as DS_MERCHANT_CVV2.
     */
    public final void setCvv(final String cvv2) {
        this.cvv2 = cvv2;
    }

    public final void setTerminal(final String terminal) {
        this.terminal = terminal;
    }

    /**
     * Fills transactionType, sent as DS_MERCHANT_TRANSACTIONTYPE.
     */
    public final void setOperationType(final String transactionType) {
        this.transactionType = transactionType;
    }

    public final void setUrlOk(final String urlOk) {
        this.urlOk = urlOk;
    }

    public final void setOrder(final String order) {
        this.order = order;
    }

    /**
     * Fills pan, sent as DS_MERCHANT_PAN.
     */
    public final void setCardNumber(final String pan) {
        this.pan = pan;
    }

    public final void setMerchantData(final String merchantData) {
        this.merchantData = merchantData;
    }

    public final void setPartialPayment(final String partialPayment) {
        this.partialPayment = partialPayment;
    }

    public final void setMerchantDescriptor(final String merchantDescriptor) {
        this.merchantDescriptor = merchantDescriptor;
    }

    public final void setModule(final String module) {
        this.module = module;
    }

    public final void setPrepaidCard(final String prepaidCard) {
        this.prepaidCard = prepaidCard;
    }

    public final void setDirectPayment(final String directPayment) {
        this.directPayment = directPayment;
    }

    /**
     * Fills productDescription, sent as DS_MERCHANT_PRODUCTDESCRIPTION.
     */
    public final void setDescription(final String productDescription) {
        this.productDescription = productDescription;
    }

    /**
     * Builds a new map on each call, so changes to it do not reach this object. Example: with only
     * amount "1000" and order set, the map holds two keys, DS_MERCHANT_AMOUNT and
     * DS_MERCHANT_ORDER; an empty value "" is kept, since only null is skipped.
     */
    public final HashMap<String, String> toMap() {

        // HashMap keeps no order, so the entries come out in no fixed order when the map is
        // serialized.
        HashMap<String, String> params = new HashMap<>();

        // A field goes in only when non-null, so an unset field adds no key at all rather than a
        // null value that toJsonString would write as JSON null.
        if (merchantCode != null)
            params.put("DS_MERCHANT_MERCHANTCODE", merchantCode);

        if (terminal != null)
            params.put("DS_MERCHANT_TERMINAL", terminal);

        if (order != null)
            params.put("DS_MERCHANT_ORDER", order);

        if (amount != null)
            params.put("DS_MERCHANT_AMOUNT", amount);

        if (currency != null)
            params.put("DS_MERCHANT_CURRENCY", currency);

        if (pan != null)
            params.put("DS_MERCHANT_PAN", pan);

        if (cvv2 != null)
            params.put("DS_MERCHANT_CVV2", cvv2);

        if (expiryDate != null)
            params.put("DS_MERCHANT_EXPIRYDATE", expiryDate);

        if (identifier != null)
            params.put("DS_MERCHANT_IDENTIFIER", identifier);

        if (merchantUrl != null)
            params.put("DS_MERCHANT_MERCHANTURL", merchantUrl);

        if (urlOk != null)
            params.put("DS_MERCHANT_URL_OK", urlOk);

        if (urlKo != null)
            params.put("DS_MERCHANT_URL_KO", urlKo);

        if (productDescription != null)
            params.put("DS_MERCHANT_PRODUCTDESCRIPTION", productDescription);

        if (group != null)
            params.put("DS_MERCHANT_GROUP", group);

        if (merchantData != null)
            params.put("DS_MERCHANT_MERCHANTDATA", merchantData);

        if (transactionType != null)
            params.put("DS_MERCHANT_TRANSACTIONTYPE", transactionType);

        if (accountType != null)
            params.put("DS_MERCHANT_ACCOUNTTYPE", accountType);

        if (partialPayment != null)
            params.put("DS_MERCHANT_PARTIALPAYMENT", partialPayment);

        if (sumTotal != null)
            params.put("DS_MERCHANT_SUMTOTAL", sumTotal);

        if (prepaidCard != null)
            params.put("DS_MERCHANT_PREPAIDCARD", prepaidCard);

        if (directPayment != null)
            params.put("DS_MERCHANT_DIRECTPAYMENT", directPayment);

        if (consumerLanguage != null)
            params.put("DS_CONSUMERLANGUAGE", consumerLanguage);

        if (module != null)
            params.put("Ds_Merchant_Module", module);

        if (merchantName != null)
            params.put("Ds_Merchant_MerchantName", merchantName);

        if (titular != null)
            params.put("Ds_Merchant_Titular", titular);

        if (merchantDescriptor != null)
            params.put("Ds_merchant_MerchantDescriptor", merchantDescriptor);

        if (shippingAddress != null)
            params.put("Ds_Merchant_ShippingAddressPyp", shippingAddress);

        if (taxReference != null)
            params.put("Ds_Merchant_Tax_Reference", taxReference);

        // Merged last, so a key already filled by a field is replaced: extraParams holding
        // DS_MERCHANT_AMOUNT=5 turns 1000 into 5 in the result.
        if (extraParams != null)
            params.putAll(extraParams);

        return params;
    }
}
