/*
 * Holds typed references to the title, subtitle and footer text views, the icon, the action button
 * and the content layout of one data-binding layout, and offers static factories that inflate
 * R.layout.dialog_store_data through the data-binding runtime. The constructor passes the binding
 * component, root and local field count up to ViewDataBinding and then stores the six views it is
 * handed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActionLayoutBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ConstraintLayout contentLayout;
    public final TextView footerText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Views arrive already resolved; the constructor does no lookup and no null check of its own.
     */
    public ActionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText2, Button actionButton2, ImageView iconImage2, ConstraintLayout contentLayout2, TextView subtitleText2, TextView footerText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText2;
        this.actionButton = actionButton2;
        this.iconImage = iconImage2;
        this.contentLayout = contentLayout2;
        this.subtitleText = subtitleText2;
        this.footerText = footerText2;
    }

    /**
     * The component is passed straight to inflateInternal; the cast expects the binding made for
     * this layout to extend this class, and a ClassCastException follows otherwise.
     */
    @Deprecated
    public static ActionLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActionLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_store_data, root, attachToRoot, component);
    }

    /**
     * Supplies DataBindingUtil's default component, so callers need not pass one.
     */
    public static ActionLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
