package unnamed;

/**
 * The states a charging spot marker is drawn in. The map icons, the cluster icons and the label
 * styles are all keyed by {@link Status}.
 */
public final class SpotMarker {

    public enum Status { AVAILABLE, BUSY, RESERVED, SOON, OUT_OF_SERVICE, NO_OPER, OTHER }

    private SpotMarker() {
    }
}
