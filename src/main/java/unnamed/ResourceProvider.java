package unnamed;

/**
 * The resource access ReservationViewModel is built with; the view model only keeps it.
 */
public class ResourceProvider {
}
