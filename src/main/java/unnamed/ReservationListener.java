package unnamed;

/**
 * A role of the main screen's host activity; no screen calls it through this type.
 */
public interface ReservationListener {
    void launchForResult(android.os.Bundle bundle, android.content.Intent intent);
}
