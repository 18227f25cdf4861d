package unnamed;

/**
 * What the map screens and their view models tell each other: a marker was selected, new charge
 * points were requested, a step succeeded or failed. Each party handles only the calls it needs.
 */
public interface MapViewContract {
    default void onMarkerSelected(Object... objects) {
    }

    default void onNewChargePointsRequested(Object... objects) {
    }

    default void onSuccess(Object... objects) {
    }

    default void onFailure(Object... objects) {
    }
}
