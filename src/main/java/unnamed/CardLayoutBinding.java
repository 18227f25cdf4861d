/*
 * Holds direct references to the views of a card layout for data binding: one action button, three
 * text views and a container for buttons. The constructor hands the binding component, root view
 * and local field count to ViewDataBinding and stores each view once in a final field, so the
 * references cannot be swapped later.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final LinearLayout buttonContainer;

    public CardLayoutBinding(Object _bindingComponent,
                               View _root, int _localFieldCount,
                               Button actionButton, TextView titleText,
                               TextView subtitleText,
                               TextView detailText, LinearLayout buttonContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.buttonContainer = buttonContainer;
    }
}
