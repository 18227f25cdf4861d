package unnamed;

/**
 * A role of the main screen's host activity; no screen calls it through this type.
 */
public interface ChargingListener {
    void onSpotUpdated(com.prinevio.azkarga.domain.model.ChargingSpot chargingSpot, long spotId, String name, String code);

    void refreshSpotPosition(long chargingSpotId, boolean indInteroperable, com.google.android.gms.maps.model.LatLng coordinates, boolean reservable);

    void onSpotDetailClosed(String spotName);

    void onMapAttached();
}
