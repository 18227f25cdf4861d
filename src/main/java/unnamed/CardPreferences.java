package unnamed;

/**
 * Flags of the payment card screen kept for the session: a delete dialog or a card warning is
 * showing, a card payment is in progress.
 */
public final class CardPreferences {
    private static final CardPreferences INSTANCE = new CardPreferences();
    private boolean deleteDialogShowing;
    private boolean cardWarningShowing;
    private boolean paymentInProgress;
    private boolean privorioOpen;

    private CardPreferences() {
    }

    public static CardPreferences getInstance() {
        return INSTANCE;
    }

    public boolean isDeleteDialogShowing() {
        return deleteDialogShowing;
    }

    public void setDeleteDialogShowing(boolean showing) {
        deleteDialogShowing = showing;
    }

    public boolean isCardWarningShowing() {
        return cardWarningShowing;
    }

    public void setCardWarningShowing(boolean showing) {
        cardWarningShowing = showing;
    }

    public boolean isPaymentInProgress() {
        return paymentInProgress;
    }

    public void setPaymentInProgress(boolean inProgress) {
        paymentInProgress = inProgress;
    }

    /** Whether the home charger control screen is open. */
    public void setPrivorioOpen(boolean open) {
        privorioOpen = open;
    }
}
