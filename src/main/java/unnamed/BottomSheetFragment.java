package unnamed;

/**
 * A bottom sheet that closes itself when its content asks to be closed.
 */
public interface BottomSheetFragment {
    void onCloseRequested();
}
