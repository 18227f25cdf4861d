package unnamed;

/**
 * Receives the keyboard's action key of a design-system text field. Next and Done have their own
 * calls; Go, Search and Send come as onActionClick. Each defaults to doing nothing.
 */
public interface KeyboardActionListener {

    default void onActionClick() {
    }

    default void onNextAction() {
    }

    default void onDoneAction() {
    }
}
