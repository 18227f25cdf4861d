/*
 * Maps a customer payment method from the API into the SDK model, nesting its optional attributes:
 * customer id, brand, last four, client secret and type.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.api.response.entity.AttributesCustomerPaymentEntity;
import com.privorio.sdk.internal.api.response.entity.CustomerPaymentEntity;
import com.privorio.sdk.model.PrivorioAttributesCustomerPayment;
import com.privorio.sdk.model.PrivorioCustomerPayment;

public final class CustomerPaymentMethodMapper {

    public static final CustomerPaymentMethodMapper INSTANCE = new CustomerPaymentMethodMapper();

    private CustomerPaymentMethodMapper() {}

    private PrivorioAttributesCustomerPayment toPrivorioAttributesCustomerPayment(AttributesCustomerPaymentEntity customerAttributes) {
        // Absent attributes map to null rather than to an empty object, so the model's attributes
        // may be null.
        return customerAttributes != null ? new PrivorioAttributesCustomerPayment(
                customerAttributes.getCustomerId(),
                customerAttributes.getBrand(),
                customerAttributes.getLast4(),
                customerAttributes.getClientSecret(),
                customerAttributes.getType()
        ) : null;
    }
    public PrivorioCustomerPayment toPrivorioCustomerPayment (CustomerPaymentEntity customerUser) {
        // The outer entity must be non-null; only its attributes may be missing.
        return new PrivorioCustomerPayment(
                customerUser.getId(),
                customerUser.getType(),
                toPrivorioAttributesCustomerPayment(customerUser.getAttributes())
        );
    }
}
