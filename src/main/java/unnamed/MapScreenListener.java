package unnamed;

/**
 * The host of the map screen: told when the spot detail opened from the map has closed.
 */
public interface MapScreenListener {

    void onSpotDetailClosed();
}
