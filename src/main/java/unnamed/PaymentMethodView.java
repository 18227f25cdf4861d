package unnamed;

/**
 * The payment method screen as OrderNavigator sees it: the order number to register a card with,
 * and the outcome of the card registration.
 */
public interface PaymentMethodView {
    void onOrderNumberReady(Object... successResponse);

    void onCardRegistered(Object... successResponse);

    void onCardRegistrationFailed(Object... errorResponse);
}
