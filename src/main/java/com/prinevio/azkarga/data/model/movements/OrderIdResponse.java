/*
 * Holds the result of an order id request. It carries the same merchant, terminal, currency,
 * language, license, product and ok/ko URL values as ObtainOrderIdResponse, under English names.
 * It adds cofTxnId, an orderId, a contractCode, and the card's final number and token. Every field
 * is plain state set through its setter and returned unchanged. Nothing is validated or computed.
 */
package com.prinevio.azkarga.data.model.movements;

public class OrderIdResponse {

    private String androidLicense;
    private String cardFinalNumber;
    /**
     * Null until setCofTxnId runs, like the other String fields.
     */
    private String cofTxnId;
    private String consumerLanguage;
    /**
     * A primitive long, so an unset contract code reads 0 rather than null.
     */
    private long contractCode;
    private String currency;
    private String iosLicense;
    private String merchantCode;
    private String merchantGroup;
    private String merchantUrl;
    /**
     * Kept as a String, matching idPedido in ObtainOrderIdResponse.
     */
    private String orderId;
    private String productDescription;
    private String terminal;
    private String tokenCod;
    private String urlKo;
    private String urlOk;


    public String getAndroidLicense() { return androidLicense; }

    public void setAndroidLicense(String androidLicense) { this.androidLicense = androidLicense; }

    public String getCardFinalNumber() { return cardFinalNumber; }

    public void setCardFinalNumber(String cardFinalNumber) {
        this.cardFinalNumber = cardFinalNumber;
    }

    public String getCofTxnId() { return cofTxnId; }

    /**
     * The parameter is spelled cofTxntId, but the value lands in cofTxnId.
     */
    public void setCofTxnId(String cofTxntId) { this.cofTxnId = cofTxntId; }

    public String getConsumerLanguage() { return consumerLanguage; }

    public void setConsumerLanguage(String consumerLanguage) {
        this.consumerLanguage = consumerLanguage;
    }

    public long getContractCode() { return contractCode; }

    public void setContractCode(long contractCode) { this.contractCode = contractCode; }

    public String getCurrency() { return currency; }

    public void setCurrency(String currency) { this.currency = currency; }

    public String getIosLicense() { return iosLicense; }

    public void setIosLicense(String iosLicense) { this.iosLicense = iosLicense; }

    public String getMerchantCode() { return merchantCode; }

    public void setMerchantCode(String merchantCode) { this.merchantCode = merchantCode; }

    public String getMerchantGroup() { return merchantGroup; }

    public void setMerchantGroup(String merchantGroup) { this.merchantGroup = merchantGroup; }

    public String getMerchantUrl() { return merchantUrl; }

    public void setMerchantUrl(String merchantUrl) { this.merchantUrl = merchantUrl; }

    public String getOrderId() { return orderId; }

    public void setOrderId(String orderId) { this.orderId = orderId; }

    public String getProductDescription() { return productDescription; }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getTerminal() {  return terminal; }

    public void setTerminal(String terminal) { this.terminal = terminal; }

    /**
     * Returns the stored token string unchanged; it is null until set.
     */
    public String getTokenCod() { return tokenCod; }

    public void setTokenCod(String tokenCod) { this.tokenCod = tokenCod; }

    public String getUrlKo() { return urlKo; }

    public void setUrlKo(String urlKo) { this.urlKo = urlKo; }

    public String getUrlOk() { return urlOk; }

    public void setUrlOk(String urlOk) { this.urlOk = urlOk; }

}
