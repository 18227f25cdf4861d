/*
 * Abstract data-binding base that holds eleven public view references for a dialog-style screen: a
 * button, an icon pair, title, subtitle, body and footer texts, and the layouts around them. A
 * subclass constructor supplies the views, and this constructor stores them as given. The static
 * inflate methods inflate one fixed layout resource without a parent and cast the result to this
 * type.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class DialogBindingBase extends ViewDataBinding {

    public final Button actionButton;

    public final ConstraintLayout headerLayout;

    public final ImageView iconView;

    public final CoordinatorLayout coordinatorLayout;

    public final TextView titleView;

    public final ImageView secondaryIcon;

    public final TextView subtitleView;

    public final LinearLayout buttonsLayout;

    public final TextView bodyView;

    public final TextView footerView;

    public final LinearLayout footerLayout;

    /**
     * The first three arguments go straight to ViewDataBinding. Each view argument is kept in the
     * field of the same name with no null check, so a subclass must pass them in this exact order.
     */
    public DialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                Button actionButton, ConstraintLayout headerLayout, ImageView iconView, CoordinatorLayout coordinatorLayout,
                                TextView titleView, ImageView secondaryIcon, TextView subtitleView, LinearLayout buttonsLayout,
                                TextView bodyView, TextView footerView, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.coordinatorLayout = coordinatorLayout;
        this.titleView = titleView;
        this.secondaryIcon = secondaryIcon;
        this.subtitleView = subtitleView;
        this.buttonsLayout = buttonsLayout;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.footerLayout = footerLayout;
    }

    @Deprecated
    public static DialogBindingBase inflate(LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot set to false, the returned binding's root is detached,
        // and the caller must add it to a view hierarchy. The cast works only if the binding
        // generated for this layout is a subclass of this type.
        return (DialogBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_card_new_products,
                null, false, component);
    }

    public static DialogBindingBase inflate(LayoutInflater inflater) {
        // Fills in DataBindingUtil's default component, so this call matches inflate(inflater,
        // component) with that component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
