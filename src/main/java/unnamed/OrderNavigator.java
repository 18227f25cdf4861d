package unnamed;

import com.lorlavan.tpvvinapplibrary.ErrorResponse;
import com.prinevio.azkarga.domain.model.OrderNumber;

/**
 * Hands an order number and the payment gateway's result for a card registration back to the
 * payment method screen.
 */
public class OrderNavigator {
    public final PaymentMethodView view;

    public OrderNavigator(PaymentMethodView view) {
        this.view = view;
    }

    public void registerCard(OrderNumber orderNumber) {
        view.onOrderNumberReady(orderNumber);
    }

    public void onPaymentSuccess() {
        view.onCardRegistered();
    }

    public void onPaymentError(ErrorResponse errorResponse) {
        view.onCardRegistrationFailed(errorResponse);
    }
}
