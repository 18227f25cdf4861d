/*
 * Holds what comes back when an order id is obtained. That is the order id and contract code,
 * merchant code, group, URL and terminal, currency and language, and one license string per
 * platform. It also holds the product description, the ok and ko URLs, and the card token and
 * final digits. Every field is plain state written through its setter and read back unchanged, and
 * nothing is checked or derived.
 */
package com.prinevio.azkarga.data.model.movements;

public class ObtainOrderIdResponse {

    private String androidLicense;
    /**
     * A boxed Long, so it reads null when absent, unlike the primitive contractCode in
     * OrderIdResponse.
     */
    private Long codContrato;
    private String consumerLanguage;
    private String currency;
    /**
     * The order id is kept as a String, not a number, so any leading characters survive as given.
     */
    private String idPedido;
    private String iosLicense;
    private String merchantCode;
    private String merchantGroup;
    private String merchantUrl;
    /**
     * Token con el que identificar en el servicio RR la tarjeta de pago
     */
    private String nomToken;
    /**
     * Últimos dígitos del número de la tarjeta de pago.
     */
    private String numFinalTarjeta;
    private String productDescription;
    private String terminal;
    /**
     * urlKo and urlOk are stored as plain strings, and nothing here checks their form.
     */
    private String urlKo;
    private String urlOk;


    public String getAndroidLicense() { return androidLicense; }

    public void setAndroidLicense(String androidLicense) { this.androidLicense = androidLicense; }

    public Long getCodContrato() { return codContrato; }

    public void setCodContrato(Long codContrato) { this.codContrato = codContrato; }

    public String getConsumerLanguage() { return consumerLanguage; }

    public void setConsumerLanguage(String consumerLanguage) {
        this.consumerLanguage = consumerLanguage;
    }

    public String getCurrency() { return currency; }

    public void setCurrency(String currency) { this.currency = currency; }

    public String getIdPedido() { return idPedido; }

    public void setIdPedido(String idPedido) { this.idPedido = idPedido; }

    public String getIosLicense() { return iosLicense; }

    public void setIosLicense(String iosLicense) { this.iosLicense = iosLicense; }

    public String getMerchantCode() { return merchantCode; }

    public void setMerchantCode(String merchantCode) { this.merchantCode = merchantCode; }

    public String getMerchantGroup() { return merchantGroup; }

    public void setMerchantGroup(String merchantGroup) { this.merchantGroup = merchantGroup; }

    public String getMerchantUrl() { return merchantUrl; }

    public void setMerchantUrl(String merchantUrl) { this.merchantUrl = merchantUrl; }

    /**
     * Returns the token exactly as stored; it is null until setNomToken runs.
     */
    public String getNomToken() { return nomToken; }

    public void setNomToken(String nomToken) { this.nomToken = nomToken; }

    /**
     * Returns only the stored final digits, never a full card number, since no other card number
     * field exists here.
     */
    public String getNumFinalTarjeta() { return numFinalTarjeta; }

    public void setNumFinalTarjeta(String numFinalTarjeta) {
        this.numFinalTarjeta = numFinalTarjeta;
    }

    public String getProductDescription() { return productDescription; }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getTerminal() {  return terminal; }

    public void setTerminal(String terminal) { this.terminal = terminal; }

    public String getUrlKo() { return urlKo; }

    public void setUrlKo(String urlKo) { this.urlKo = urlKo; }

    public String getUrlOk() { return urlOk; }

    public void setUrlOk(String urlOk) { this.urlOk = urlOk; }

}
