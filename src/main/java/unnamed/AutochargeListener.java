package unnamed;

/**
 * Told whether the user chose autocharge in SupportsAutochargeDialogFragment.
 */
public interface AutochargeListener {
    void onAutochargeResult(boolean activateAutocharge);
}
