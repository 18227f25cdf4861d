package unnamed;

/**
 * The host of the vehicle form and list: told when the form is saved or cancelled and when the
 * list closes.
 */
public interface FragmentHost {
    void notifyDone();

    void notifyCancel();

    void onVehiclesListClosed();
}
