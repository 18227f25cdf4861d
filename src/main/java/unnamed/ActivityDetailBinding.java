/*
 * Abstract data-binding holder for a detail screen that keeps direct references to a container,
 * title, subtitle and footer texts, an icon and positive and negative buttons. The constructor
 * passes the component, root and local field count to ViewDataBinding and sets each final field
 * once, for the life of the binding.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityDetailBinding extends ViewDataBinding {
    public final Button negativeButton;
    public final LinearLayout container;
    public final Button positiveButton;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView footerView;

    /**
     * The parameter order differs from the field order, so subclasses must pass views in this
     * order: container, title, positive, negative, icon, subtitle, footer.
     */
    public ActivityDetailBinding(Object component, View root, int localFieldCount, LinearLayout container, TextView titleView, Button positiveButton, Button negativeButton, ImageView iconView, TextView subtitleView, TextView footerView) {
        super(component, root, localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
}
