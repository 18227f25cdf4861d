package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Confirmation dialog
 *
 */
public class ConfirmationDialog extends Dialog {
    public final Context context;
    public final View.OnClickListener positiveListener, negativeListener;
    public final ConfirmationDialog.CancelListener cancelListener;
    public final String message, title, note;
    public final boolean showButtons;

    public ConfirmationDialog(Context context, String title, String message, String note, boolean showButtons, View.OnClickListener positiveListener, View.OnClickListener negativeListener, ConfirmationDialog.CancelListener cancelListener, boolean cancelable) {
        super(context);

        this.context = context;
        this.title = title;
        this.message = message;
        this.note = note;
        this.showButtons = showButtons;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
        this.cancelListener = cancelListener;
        this.setCancelable(cancelable);
    }

    /**
     * Retrieves the screen width
     *
     * @return The screen width in pixels
     */
    public int getScreenWidth() {
        Resources resources = this.context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        return metrics.widthPixels;
    }

    /**
     * Creates a key based on the dialog info
     *
     * @return The key
     */
    public String buildKey() {
        // Fields are joined with no separator, a null field adds the text "null", and showButtons
        // adds "true" or "false".
        return this.title + this.message + this.note + this.showButtons + this.context.getClass().getSimpleName();
    }

    /**
     * Sets up the layout of the dialog
     */
    public final void applyBottomLayout() {
        Window window = this.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;

        window.setAttributes(windowParams);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Cancel the dialog
     */
    @Override
    public void cancel() {
        // Cancelling only has an effect while the dialog is showing, so the cancel listener runs
        // after the window is cancelled and never for a dialog that is not shown.
        if (this.isShowing()) {
            super.cancel();

            if (this.cancelListener != null) {
                this.cancelListener.onCancel();
            }
        }
    }

    /**
     * Sets the dialog width
     */
    public final void setDialogWidth() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copy the current attributes so the bottom gravity set by applyBottomLayout is kept; that
        // is why applyBottomLayout runs first in onCreate.
        layoutParams.copyFrom(this.getWindow().getAttributes());
        // The width is in raw pixels, not dp: a 1080 px wide screen gives a 980 px dialog.
        layoutParams.width = this.getScreenWidth() - 100;

        this.getWindow().setAttributes(layoutParams);
    }

    /**
     * Updates the specified text view or hides if it if the value is empty
     *
     * @param view View to update
     * @param text Text to display
     */
    public final void setTextOrHide(TextView view, String text) {
        // Null or empty text hides the view; text with only whitespace is still shown, and the
        // text is parsed as HTML.
        if (text != null && !"".equals(text)) {
            view.setText(Html.fromHtml(text));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Called when the dialog is created; fills the texts and sets up the buttons
     *
     * @param savedInstanceState The saved dialog state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_confirmation);

        this.setTextOrHide((TextView) this.findViewById(R.id.title), this.title);
        this.setTextOrHide((TextView) this.findViewById(R.id.message), this.message);
        this.setTextOrHide((TextView) this.findViewById(R.id.note), this.note);

        // Without buttons the whole button bar is hidden and neither click listener is attached.
        if (this.showButtons) {
            this.findViewById(R.id.positive_button).setOnClickListener(this.positiveListener);
            this.findViewById(R.id.negative_button).setOnClickListener(this.negativeListener);
        } else {
            this.findViewById(R.id.bottom_buttons).setVisibility(View.GONE);
        }

        this.applyBottomLayout();
        this.setDialogWidth();
    }

    /**
     * Interface to handle cancel events
     */
    public interface CancelListener
    {
        void onCancel();
    }
}
