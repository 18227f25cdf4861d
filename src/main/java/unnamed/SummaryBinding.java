/*
 * Data binding holding title, subtitle and value text views and a divider view, each stored
 * exactly as passed to the constructor.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class SummaryBinding extends ViewDataBinding {
    public final TextView subtitleView;
    public final View dividerView;
    public final TextView valueView;
    public final TextView titleView;

    /**
     * Takes titleView before valueView and dividerView last, unlike the field order, so callers
     * must follow the parameter order.
     */
    public SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView subtitleView, TextView titleView, TextView valueView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.titleView = titleView;
        this.dividerView = dividerView;
    }

}
