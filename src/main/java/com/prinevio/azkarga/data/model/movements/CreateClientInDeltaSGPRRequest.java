/*
 * Carries a user code and the customer data used to create a client.
 */
package com.prinevio.azkarga.data.model.movements;

import com.prinevio.azkarga.domain.model.CustomerData;

public class CreateClientInDeltaSGPRRequest {

    private CustomerData customerData;
    private String userCode;

    public CustomerData getCustomerData() {
        return customerData;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setCustomerData(CustomerData customerData) {
        this.customerData = customerData;
    }

    /**
     * Creates an empty CustomerData on first use, so the identification number can be stored
     * without setting customer data first. A later setCustomerData call replaces that object and
     * drops the number set here.
     */
    public void setIdentificationNumber(String identificationNumber) {
        if (customerData == null) {
            customerData = new CustomerData();
        }
        customerData.setIdentificationNumber(identificationNumber);
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
