/*
 * Abstract data-binding base for the widget_icon_button layout. It holds final references to two
 * icons, a button, a container and two text views, all set once by the constructor. Its inflate
 * helpers create the concrete binding through ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class IconButtonBindingBase extends ViewDataBinding  {
    public final Button actionButton;
    public final LinearLayout container;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView messageText;
    public final TextView titleText;

    /**
     * Parameters come in a different order from the field declarations. Subclasses must pass views
     * positionally in this order; two same-typed views swapped would still compile.
     */
    public IconButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView leftIcon, android.widget.ImageView rightIcon, Button actionButton, android.widget.LinearLayout container, android.widget.TextView titleText, android.widget.TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Deprecated
    public static IconButtonBindingBase inflate(LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToParent false, so the caller must add the
        // returned root view to a hierarchy.
        return (IconButtonBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.widget_icon_button, null,
                false, component);
    }

    public static IconButtonBindingBase inflate(LayoutInflater inflater) {
        // Supplies DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
