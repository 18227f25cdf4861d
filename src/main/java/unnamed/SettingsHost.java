package unnamed;

/**
 * Receives the choice made in a confirmation dialog such as InfoBiometricDialogFragment: true for
 * accept, false for cancel or close.
 */
public interface SettingsHost {
    void notifyResult(boolean result);
}
