package com.lorlavan.tpvvinapplibrary;

import java.util.HashMap;

/**
 * Data of an accepted payment, as the gateway returned it.
 */
public class ResultResponse {

    private String responseCode;
    private String amount;
    private String currency;
    private String order;
    private String signature;
    private String merchantCode;
    private String terminal;
    private String authorisationCode;
    private String transactionType;
    private String securePayment;
    private String language;
    private String cardNumber;
    private String cardType;
    private String cardCountry;
    private String date;
    private String hour;
    private String identifier;
    private String merchantData;
    private String expiryDate;
    private String cardBrand;
    private HashMap<String, String> extraParams;

    public void setResponseCode(final String responseCode) {
        this.responseCode = responseCode;
    }

    public void setAmount(final String amount) {
        this.amount = amount;
    }

    public void setCurrency(final String currency) {
        this.currency = currency;
    }

    public void setOrder(final String order) {
        this.order = order;
    }

    public void setSignature(final String signature) {
        this.signature = signature;
    }

    public void setMerchantCode(final String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public void setTerminal(final String terminal) {
        this.terminal = terminal;
    }

    public void setAuthorisationCode(final String authorisationCode) {
        this.authorisationCode = authorisationCode;
    }

    public void setTransactionType(final String transactionType) {
        this.transactionType = transactionType;
    }

    public void setSecurePayment(final String securePayment) {
        this.securePayment = securePayment;
    }

    public void setLanguage(final String language) {
        this.language = language;
    }

    public void setCardNumber(final String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(final String cardType) {
        this.cardType = cardType;
    }

    public void setCardCountry(final String cardCountry) {
        this.cardCountry = cardCountry;
    }

    public void setDate(final String date) {
        this.date = date;
    }

    public void setHour(final String hour) {
        this.hour = hour;
    }

    public void setIdentifier(final String identifier) {
        this.identifier = identifier;
    }

    public void setMerchantData(final String merchantData) {
        this.merchantData = merchantData;
    }

    public void setExpiryDate(final String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setCardBrand(final String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public void setExtraParams(final HashMap<String, String> extraParams) {
        this.extraParams = extraParams;
    }
}
