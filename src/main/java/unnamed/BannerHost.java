package unnamed;

/**
 * A role of the main screen's host activity; no screen calls it through this type.
 */
public interface BannerHost {
    void clearBannerPending();

    void hideOverlay();

    void showBottomPanel();
}
