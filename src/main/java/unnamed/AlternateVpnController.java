package unnamed;

/**
 * The screen that VpnTimerController's alternate countdowns hand on to.
 */
public interface AlternateVpnController {

    void continueAfterVpnSetup(Object... args);

    void continueAfterVpnRemoval(Object... args);
}
