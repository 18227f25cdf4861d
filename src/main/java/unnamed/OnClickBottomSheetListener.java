package unnamed;

/**
 * Implemented by the activity hosting a spot detail bottom sheet: told when the sheet is closed.
 */
public interface OnClickBottomSheetListener {

    void onBottomSheetClosed();
}
