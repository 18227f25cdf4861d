/*
 * Data-binding holder for a dialog layout with three buttons, a checkbox, title and message texts,
 * extra text lines and three panels. The constructor passes the binding component, root view and
 * observed-field count to ViewDataBinding, then stores each view argument in the final field of
 * the same name.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class DialogBinding2 extends ViewDataBinding {
    public final Button positiveButton;
    public final Button negativeButton;
    public final Button neutralButton;
    public final CheckBox checkBox;
    public final TextView messageText;
    public final TextView titleText;
    /**
     * Holds the button row, and together with contentPanel and footerPanel it lets callers hide a
     * whole section by changing the visibility of one container.
     */
    public final LinearLayout buttonPanel;
    public final LinearLayout contentPanel;
    public final TextView leadingText;
    public final TextView trailingText;
    public final TextView noteText;
    public final TextView extraText;
    public final LinearLayout footerPanel;

    /**
     * The views must be passed in the order the fields are listed, because several arguments share
     * the types TextView or Button, and a mix-up still compiles.
     */
    public DialogBinding2(Object binder, View rootApi, int localFieldCount, Button positiveButton,
                          Button negativeButton, Button neutralButton, CheckBox checkBox,
                          TextView messageText, TextView titleText,
                          LinearLayout buttonPanel, LinearLayout contentPanel,
                          TextView leadingText, TextView trailingText, TextView noteText,
                          TextView extraText, LinearLayout footerPanel) {
        super(binder, rootApi, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.checkBox = checkBox;
        this.messageText = messageText;
        this.titleText = titleText;
        this.buttonPanel = buttonPanel;
        this.contentPanel = contentPanel;
        this.leadingText = leadingText;
        this.trailingText = trailingText;
        this.noteText = noteText;
        this.extraText = extraText;
        this.footerPanel = footerPanel;
    }
}
