/*
 * Holds the views of a data-bound layout. The constructor hands the binding component, root view
 * and local field count to ViewDataBinding, then stores five child views in final fields for
 * callers to reach directly.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActionSheetBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;

    public final TextView titleView;

    public final Button actionButton;

    public final TextView subtitleView;

    public final TextView footerView;

    /**
     * Views are stored exactly as passed, and the fields are final, so a binding keeps the same
     * views for its lifetime.
     */
    public ActionSheetBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, TextView titleView, Button actionButton, TextView subtitleView, TextView footerView) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
}
