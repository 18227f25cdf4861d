package unnamed;

/**
 * How NotificationsViewModel.showInfoDialog shows its dialog: whether it can be dismissed by tapping
 * outside or back, and whether it has an accept button.
 */
public class InfoDialogConfig {
    public final boolean cancelable;
    public final boolean showAcceptButton;

    public InfoDialogConfig(boolean cancelable, boolean showAcceptButton) {
        this.cancelable = cancelable;
        this.showAcceptButton = showAcceptButton;
    }
}
