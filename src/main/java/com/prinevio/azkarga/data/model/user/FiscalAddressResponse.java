package com.prinevio.azkarga.data.model.user;

import com.prinevio.azkarga.domain.model.CustomerData;

/**
 * The user's fiscal address, as the tax-direction request returns it: customer data whose address
 * AccountManager copies into the account.
 */
public class FiscalAddressResponse {

    private CustomerData customerData;

    public CustomerData getCustomerData() {
        return customerData;
    }
}
