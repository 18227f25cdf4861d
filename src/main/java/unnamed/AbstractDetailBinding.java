/*
 * Gives typed, public access to the child views of a data-binding layout and inflates that layout.
 * The constructor hands the binding component, root view and local field count to ViewDataBinding,
 * then keeps each passed-in view in a final field. The three-argument inflate fills in the default
 * binding component and forwards to the four-argument one, which has the data-binding library
 * inflate the layout resource and create its binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

/**
 * Abstract, so any instance handed back by inflate is a subclass created by the data-binding
 * library for the layout; callers work with it only through this type's public fields.
 */
public abstract class AbstractDetailBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final android.widget.ImageView closeImage;
    public final android.widget.FrameLayout frameContent;
    public final android.widget.ImageView iconImage;
    public final android.widget.LinearLayout linearLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout linearLayoutEmpty;
    public final android.widget.TextView titleText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView summaryLabel;
    public final android.widget.TextView summaryTitle;
    public final android.widget.TextView summaryValue;
    public final android.widget.TextView summaryDescription;
    public final android.widget.TextView summarySubtitle;


    /**
     * Views are stored exactly as given, with no null checks; the parameter order differs from the
     * field declaration order, so a new view has to be added both to this list and to the matching
     * assignment below.
     */
    public AbstractDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , androidx.constraintlayout.widget.ConstraintLayout topLayout
        , android.widget.FrameLayout frameContent
        , android.widget.ImageView iconImage
        , android.widget.ImageView closeImage
        , android.widget.LinearLayout linearLayout
        , androidx.constraintlayout.widget.ConstraintLayout linearLayoutEmpty
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout summarySection
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView summaryLabel
        , android.widget.TextView summaryTitle
        , android.widget.TextView summaryValue
        , android.widget.TextView summaryDescription
        , android.widget.TextView summarySubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.frameContent = frameContent;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.linearLayout = linearLayout;
        this.linearLayoutEmpty = linearLayoutEmpty;
        this.titleText = titleText;
        this.summarySection = summarySection;
        this.recyclerView = recyclerView;
        this.summaryLabel = summaryLabel;
        this.summaryTitle = summaryTitle;
        this.summaryValue = summaryValue;
        this.summaryDescription = summaryDescription;
        this.summarySubtitle = summarySubtitle;
    }

    /**
     * Uses whatever component was set with DataBindingUtil.setDefaultComponent, which is null if
     * none was set.
     */
    public static AbstractDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // Inflates the layout with an explicitly given binding component.
    @Deprecated
    public static AbstractDetailBinding inflate(LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the layout resource has to map to a subclass of
        // AbstractDetailBinding; root and attachToRoot behave as in LayoutInflater.inflate.
        return inflateInternal(inflater, R.layout.socket_group_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Declared after the methods but assigned in the constructor like the other view fields.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout summarySection;
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
}
