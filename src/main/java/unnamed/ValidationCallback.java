package unnamed;

/**
 * An edit-profile step asked by its host whether the flow may go on from it.
 */
public interface ValidationCallback {

    boolean canContinue();
}
