/*
 * Holds typed references to the views of a data-bound dialog layout and inflates that layout
 * through ViewDataBinding.inflateInternal. The three-argument inflate fills in the default
 * component and forwards to the deprecated four-argument form. The constructor only stores the
 * views it is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

public abstract class DialogCancelRechargeBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final ImageView imageViewTwo;
    public final LinearLayout linearLayout;
    public final RelativeLayout relativeLayout;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView titleText;

    @Deprecated
    public static DialogCancelRechargeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The layout id is a numeric literal rather than an R constant. The cast throws
        // ClassCastException if the binding created for that layout is not a
        // DialogCancelRechargeBinding.
        return (DialogCancelRechargeBinding) ViewDataBinding.inflateInternal(inflater, 2131558742, parent, attachToParent, component);
    }

    public static DialogCancelRechargeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same as the overload above, using the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parameter order differs from field order: relativeLayout and titleText come right after
     * imageView. The three TextViews are adjacent, so swapping same-typed arguments still
     * compiles.
     */
    public DialogCancelRechargeBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, RelativeLayout relativeLayout, TextView titleText, ConstraintLayout rootLayout, ImageView imageViewTwo, LinearLayout linearLayout, TextView textOne, TextView textTwo, TextView textThree) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.imageViewTwo = imageViewTwo;
        this.linearLayout = linearLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }
}
