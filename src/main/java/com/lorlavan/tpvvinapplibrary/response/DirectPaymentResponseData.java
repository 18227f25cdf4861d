/*
 * Holds the inner payment data the gateway returns, mapped by Gson from the Ds_ JSON keys named in
 * each annotation. The fields are private and have no setters, so within this class only
 * deserialisation fills them. Getters expose all fields but nsu, which appears only in toString.
 * DirectPaymentCallback reads the response and authorisation codes to decide success, and the
 * whole object reaches the listener through DirectPaymentTask.Result.
 */
package com.lorlavan.tpvvinapplibrary.response;

import com.google.gson.annotations.SerializedName;

public final class DirectPaymentResponseData {
    @SerializedName("Ds_Amount")
    private String amount;
    @SerializedName("Ds_Currency")
    private String currency;
    @SerializedName("Ds_Order")
    private String order;
    @SerializedName("Ds_MerchantCode")
    private String merchantCode;
    @SerializedName("Ds_Terminal")
    private String terminal;
    /**
     * This is a numeric result code kept as text. DirectPaymentCallback treats values that parse
     * to 0–99 as approved, for example "0000"; anything above, such as "0180", becomes error 78
     * when the outer code is "0".
     */
    @SerializedName("Ds_Response")
    private String response;
    /**
     * It must be non-empty, together with an approved response code, for the payment to count as a
     * success.
     */
    @SerializedName("Ds_AuthorisationCode")
    private String authorisationCode;
    @SerializedName("Ds_TransactionType")
    private String transactionType;
    @SerializedName("Ds_SecurePayment")
    private String securePayment;
    @SerializedName("Ds_Language")
    private String language;
    @SerializedName("Ds_Card_Brand")
    private String cardBrand;
    @SerializedName("Ds_Card_Type")
    private String cardType;
    @SerializedName("Ds_MerchantData")
    private String merchantData;
    @SerializedName("Ds_Card_Country")
    private String cardCountry;
    /**
     * Date and hour are kept as separate strings, exactly as sent, and this class does not parse
     * them.
     */
    @SerializedName("Ds_Date")
    private String date;
    @SerializedName("Ds_Hour")
    private String hour;
    @SerializedName("Ds_Merchant_Identifier")
    private String merchantIdentifier;
    /**
     * No getter reads this field, so it is visible only through toString.
     */
    @SerializedName("Ds_Nsu")
    private String nsu;
    @SerializedName("Ds_Signature")
    private String signature;
    /**
     * The card number and expiry date have getters but are left out of toString.
     */
    @SerializedName("Ds_CardNumber")
    private String cardNumber;
    @SerializedName("Ds_ExpiryDate")
    private String expiryDate;

    public String getHour() {
        return hour;
    }

    public String getCardType() {
        return cardType;
    }

    public String getMerchantIdentifier() {
        return merchantIdentifier;
    }

    public String getLanguage() {
        return language;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMerchantData() {
        return merchantData;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public String getDate() {
        return date;
    }

    public String getAuthorisationCode() {
        return authorisationCode;
    }

    public String getSignature() {
        return signature;
    }

    public String getTerminal() {
        return terminal;
    }

    public String getCardCountry() {
        return cardCountry;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getOrder() {
        return order;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getResponse() {
        return response;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getSecurePayment() {
        return securePayment;
    }

    @Override
    public String toString() {
        // Labels differ from the JSON keys: for example, merchantIdentifier prints as
        // responseIdentifier and nsu as responseNSU. Null fields print as the text null.
        return "DatosRespuestaDirectPayment{" +
                "responseAmount='" + amount + '\'' +
                ", responseCurrency='" + currency + '\'' +
                ", responseOrder='" + order + '\'' +
                ", responseMerchantCode='" + merchantCode + '\'' +
                ", responseTerminal='" + terminal + '\'' +
                ", responseResponse='" + response + '\'' +
                ", responseAuthorisationCode='" + authorisationCode + '\'' +
                ", responseTransactionType='" + transactionType + '\'' +
                ", responseSecurePayment='" + securePayment + '\'' +
                ", responseLanguage='" + language + '\'' +
                ", responseCardBrand='" + cardBrand + '\'' +
                ", responseCardType='" + cardType + '\'' +
                ", responseMerchantData='" + merchantData + '\'' +
                ", responseCardCountry='" + cardCountry + '\'' +
                ", responseDate='" + date + '\'' +
                ", responseHour='" + hour + '\'' +
                ", responseIdentifier='" + merchantIdentifier + '\'' +
                ", responseNSU='" + nsu + '\'' +
                ", responseSignature='" + signature + '\'' +
                // these two entries are always empty
                ", mapResponse=null" +
                ", response='null'" +
                '}';
    }


}
