package unnamed;

import androidx.annotation.Nullable;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The {@code AlertToast} class is responsible for displaying a long toast notification
 * with a title and a message, centered on the screen.
 */
public class AlertToast {

    // Toast instance that will be used to show the alert
    @Nullable
    public Toast toast;

    /**
     * Constructs a {@code AlertToast} with the specified title and message.
     * Initializes and configures the toast, setting its duration and gravity.
     * If no context is available, the toast will not be created.
     *
     * @param title the title of the alert toast, displayed as part of the message
     * @param msg   the message displayed in the toast
     */
    public AlertToast(String title, String msg) {
        // Retrieve the context from the ServiceLocator
        Context context = ServiceLocator.getContext();
        // Without a context, toast stays null, and show and dismiss then do nothing.
        if (context == null) {
            // If no context is available, set the toast to null
            toast = null;
            return;
        }

        // Create a new toast with the specified title and message
        toast = Toast.makeText(context, title + "\n" + msg, Toast.LENGTH_LONG);
        // Gravity CENTER with zero offsets places the toast in the middle of the screen. Recent
        // Android versions may ignore gravity for text toasts.
        toast.setGravity(Gravity.CENTER, 0, 0);

        // Center the message text inside the toast view
        if (toast.getView() == null) return;
        // getView can be null, for example for text toasts on recent Android versions. In that
        // case the text is not centered. android.R.id.message is the text view of the default
        // toast layout.
        TextView toastTextView = toast.getView().findViewById(android.R.id.message);
        if (toastTextView == null) return;
        toastTextView.setGravity(Gravity.CENTER);
    }

    /**
     * Dismisses the toast, ensuring that it is no longer visible.
     * If the toast is already dismissed, no further action is taken.
     */
    public void dismiss() {
        // Dismissing clears the field, so a dismissed AlertToast can never be shown again, and a
        // second dismiss does nothing.
        if (toast == null) return;

        // Log the removal of the toast
        MelvalorLogger.log(3000, "Alert", null, "Removing view");
        toast.cancel(); // Cancel the toast
        toast = null;   // Set the toast to null after canceling
    }

    /**
     * Displays the toast. If the toast is already dismissed, no further action is taken.
     */
    public void show() {
        if (toast == null) return;

        // Log the showing of the toast
        MelvalorLogger.log(3000, "Alert", null, "Showing view");
        toast.show();   // Display the toast
    }
}
