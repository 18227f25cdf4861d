package unnamed;

/**
 * Told by the recharge tab to reset the view that hosts it.
 */
public interface ResetHandler {
    void reset();
}
