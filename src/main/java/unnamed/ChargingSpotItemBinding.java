/*
 * Abstract holder of direct references to a row's container, title, subtitle, icon and action
 * button. The first three constructor arguments go unchanged to the jla constructor.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ChargingSpotItemBinding extends jla {
    public final Button actionButton;
    public final LinearLayout container;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The five view fields are final, so each instance keeps the views it was built with.
     */
    public ChargingSpotItemBinding(final Object o, final View view, final int n, final LinearLayout container, final TextView titleView, final ImageView iconView, final TextView subtitleView, final Button actionButton) {
        super(o, view, n);
        this.container = container;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
    }
}
