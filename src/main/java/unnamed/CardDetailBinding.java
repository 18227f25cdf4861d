/*
 * Abstract data-binding holder for a card that keeps final references to its title, caption and
 * footer texts, an icon, an action button and the ConstraintLayout root. The constructor hands
 * component, root and local field count to ViewDataBinding, then stores each view.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CardDetailBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ImageView iconView;
    public final Button actionButton;
    public final ConstraintLayout rootLayout;
    public final TextView captionView;
    public final TextView footerText;

    /**
     * Subclasses must pass the views in this parameter order.
     */
    public CardDetailBinding(Object component, View root, int localFieldCount, TextView titleView, ImageView iconView, Button actionButton, ConstraintLayout rootLayout, TextView captionView, TextView footerText) {
        super(component, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.captionView = captionView;
        this.footerText = footerText;
    }
}
