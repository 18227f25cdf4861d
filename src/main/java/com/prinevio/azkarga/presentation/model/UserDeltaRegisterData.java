/*
 * Collects one user's registration data in a single mutable holder: a user code, a register type,
 * address, consent and customer objects, and a password. There is no constructor logic or
 * validation, so every field is null until its setter runs. The nested objects are shared by
 * reference with whatever code set them.
 */
package com.prinevio.azkarga.presentation.model;

public class UserDeltaRegisterData {

    private String userCode;
    private String registerType;
    private AddressData addressData;
    private Consent consent;
    private CustomerData customerData;
    /**
     * Stored as a plain String for as long as this object lives.
     */
    private String password;

    public AddressData getAddressData() {
        return addressData;
    }

    public Consent getConsent() {
        return consent;
    }

    public CustomerData getCustomerData() {
        return customerData;
    }

    public String getPassword() {
        return password;
    }

    public String getRegisterType() {
        return registerType;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setAddressData(AddressData addressData) {
        this.addressData = addressData;
    }

    public void setConsent(Consent consent) {
        this.consent = consent;
    }

    public void setCustomerData(CustomerData customerData) {
        this.customerData = customerData;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
