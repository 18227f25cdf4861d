package unnamed;

/**
 * A payment screen as VpnTimerController drives it: the order number is ready to pay, the payment
 * failed, or the payment went through (and the screen goes on).
 */
public interface SessionListener {

    void onPaymentStart(Object... args);

    void onPaymentError(Object... args);

    void onPaymentCancel(Object... args);
}
