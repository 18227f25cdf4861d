package unnamed;

/**
 * Told by StoreDataDialogFragment when the store-data choice has been recorded, before the dialog
 * closes.
 */
public interface StoreDataListener {
    void onStoreDataDialogDismissed();
}
