package unnamed;

/**
 * Told whether the user confirmed the cancellation of a reservation in CancelReserveDialogFragment.
 */
public interface ReservationCancelListener {
    void onCancelReservationResult(boolean confirmed);
}
