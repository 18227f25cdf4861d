package unnamed;

import android.app.Dialog;

/**
 * Told which button of the app's custom dialog was tapped.
 */
public interface CustomDialogListener {
    void onDialogCustomPositiveClick(Dialog dialog);

    void onDialogCustomNegativeClick(Dialog dialog);
}
