package unnamed;

/**
 * Told whether the user confirmed the cancellation of a charge in CancelRechargeDialogFragment.
 */
public interface CancelRechargeListener {
    void onCancelResult(boolean accepted);
}
