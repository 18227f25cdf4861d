package unnamed;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.prinevio.azkarga.presentation.customviews.appdialogcustom.AppDialogCustomView;

/**
 * Shows the app's custom dialog with an optional image, a title, a message and one or two buttons,
 * and reports which button was tapped.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    public interface DialogListener {
        void onPositiveClick(Dialog dialog);

        void onNegativeClick(Dialog dialog);
    }

    public static void showDialog(Activity activity, Integer resourceId, String title, String message,
            String positiveText, String negativeText, DialogListener listener) {
        show(activity, resourceId, title, message, positiveText, negativeText, listener, false);
    }

    /** A dialog offering two options, one per button; closeable adds the close control. */
    public static void showOptionsDialog(Activity activity, Integer resourceId, String title, String message,
            String positiveText, String negativeText, DialogListener listener, boolean closeable) {
        show(activity, resourceId, title, message, positiveText, negativeText, listener, closeable);
    }

    private static void show(Activity activity, Integer resourceId, String title, String message,
            String positiveText, String negativeText, DialogListener listener, boolean closeable) {
        // The custom dialog reports the positive button as onShow and the negative one as onDismiss.
        AppDialogCustomView dialog = AppDialogCustomView.create(resourceId, title, message, positiveText,
                negativeText, closeable, null, new unnamed.DialogListener() {
                    @Override
                    public void onShow(Dialog shown) {
                        listener.onPositiveClick(shown);
                    }

                    @Override
                    public void onDismiss(Dialog dismissed) {
                        listener.onNegativeClick(dismissed);
                    }

                    @Override
                    public void onCancel(Dialog cancelled) {
                    }
                });
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(dialog, AppDialogCustomView.TAG)
                .commitAllowingStateLoss();
    }
}
