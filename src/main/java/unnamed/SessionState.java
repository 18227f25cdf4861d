package unnamed;

/**
 * The running app's session flags: whether the main screen's session is active and whether the
 * payment-card warning is shown.
 */
public final class SessionState {

    private static final SessionState INSTANCE = new SessionState();

    private boolean active;
    private boolean cardWarningVisible;

    public static SessionState getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isCardWarningVisible() {
        return cardWarningVisible;
    }

    public void setCardWarningVisible(boolean cardWarningVisible) {
        this.cardWarningVisible = cardWarningVisible;
    }
}
