/*
 * Binding for the partial_promo_block layout that keeps direct references to its button,
 * container, title and content views. inflate passes the default component from ActivityUtils;
 * inflateWithComponent inflates the layout with no parent and without attaching it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinevio.azkarga.R;

public abstract class ViewDataBindingBase2 extends ViewDataBinding {

    public final Button actionButton;
    public final RelativeLayout container;
    public final LinearLayout contentLayout;
    public final TextView titleView;

    /**
     * The views arrive in the order button, container, title, content, which differs from the
     * order in which the fields are declared.
     */
    public ViewDataBindingBase2(
            Object component,
            View view,
            int bindingID,
            Button actionButton,
            RelativeLayout container,
            TextView titleView,
            LinearLayout contentLayout) {
        super(component, view, bindingID);
        this.actionButton = actionButton;
        this.container = container;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
    }

    public static ViewDataBindingBase2 inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, ActivityUtils.getDefaultComponent());
    }

    @Deprecated
    public static ViewDataBindingBase2 inflateWithComponent(
            LayoutInflater layoutInflater, @Nullable Object component) {
        // The cast assumes the generated binding for this layout is this type; any other binding
        // class would throw ClassCastException.
        return (ViewDataBindingBase2)
                ViewDataBinding.inflateInternal(
                        layoutInflater,
                        R.layout.partial_promo_block,
                        null,
                        false,
                        component
                );
    }
}
