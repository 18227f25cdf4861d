/*
 * Callback contract for three Dialog events: show, dismiss and cancel.
 */
package unnamed;

import android.app.Dialog;

public interface DialogListener {
    void onShow(Dialog dialog);
    void onDismiss(Dialog dialog);
    void onCancel(Dialog dialog);
}
