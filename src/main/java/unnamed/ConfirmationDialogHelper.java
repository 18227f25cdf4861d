package unnamed;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.prinevio.azkarga.presentation.customviews.appdialogcustom.AppDialogCustomView;

/**
 * Shows the app's custom dialog and reports its buttons to a CustomDialogListener.
 */
public final class ConfirmationDialogHelper {

    private ConfirmationDialogHelper() {
    }

    public static void show(Activity activity, boolean closeable, Integer resourceId, String title, String message,
            String positiveText, String negativeText, CustomDialogListener listener, boolean cancelable) {
        // The custom dialog reports the positive button as onShow and the negative one as onDismiss.
        AppDialogCustomView dialog = AppDialogCustomView.create(resourceId, title, message, positiveText,
                negativeText, closeable, null, new DialogListener() {
                    @Override
                    public void onShow(Dialog shown) {
                        listener.onDialogCustomPositiveClick(shown);
                    }

                    @Override
                    public void onDismiss(Dialog dismissed) {
                        listener.onDialogCustomNegativeClick(dismissed);
                    }

                    @Override
                    public void onCancel(Dialog cancelled) {
                    }
                });
        dialog.setCancelable(cancelable);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(dialog, AppDialogCustomView.TAG)
                .commitAllowingStateLoss();
    }
}
