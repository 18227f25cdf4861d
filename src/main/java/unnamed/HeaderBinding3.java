/*
 * Data binding that holds a title text view, a list container and a nested DashboardItemBinding;
 * the static inflate methods create it from the toolbar_content layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class HeaderBinding3 extends ViewDataBinding {
    public final TextView titleView;
    public final LinearLayout listContainer;
    public final DashboardItemBinding toolbarContent;

    public HeaderBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, LinearLayout listContainer, DashboardItemBinding toolbarContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.listContainer = listContainer;
        this.toolbarContent = toolbarContent;
    }

    public static HeaderBinding3 inflate(LayoutInflater inflater) {
        // Delegates using the default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderBinding3 inflate(LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself; the cast assumes the layout yields this binding type.
        return (HeaderBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_content, null, false, component);
    }
}
