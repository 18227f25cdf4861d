/*
 * Groups a user code and a register type with customer, address and consent objects from the
 * presentation model. Each is set and read through plain accessors.
 */
package com.prinevio.azkarga.data.model.user;

import com.prinevio.azkarga.presentation.model.AddressData;
import com.prinevio.azkarga.presentation.model.Consent;
import com.prinevio.azkarga.presentation.model.CustomerData;

public class AddNewDeltaUserRequest {

    private String userCode;
    private String registerType;
    /**
     * The nested objects are stored by reference, so changing a CustomerData, AddressData or
     * Consent after setting it also changes what this request holds. Each one is null until set.
     */
    private CustomerData customerData;
    private AddressData addressData;
    private Consent consent;

    public AddressData getAddressData() {
        return addressData;
    }

    public Consent getConsent() {
        return consent;
    }

    public CustomerData getCustomerData() {
        return customerData;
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

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

}
