/*
 * Callbacks for a dialog being shown and dismissed, each receiving that dialog.
 */
package unnamed;

import android.app.Dialog;

public interface DialogLifecycleListener {
    public abstract void onDialogDismissed(Dialog dialog);
    public abstract void onDialogShown(Dialog dialog);
}
