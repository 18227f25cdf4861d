/*
 * View binding for a toolbar layout whose root is a ConstraintLayout. inflate creates the layout,
 * and bind looks up each required child in turn, stopping at the first one not found and throwing
 * with that view's resource name. On success every reference goes into the final fields, and
 * getRoot returns the root layout the binding was built on.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarBinding2 implements ViewBinding {
    /**
     * rootView and rootLayout are the same object, because bind passes the root for both.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout rootLayout;
    public final TextView actionText;
    public final FrameLayout contentLayout;
    public final TextView subtitleView;
    public final Toolbar toolbar;
    public final ImageView backButton;
    public final ConstraintLayout actionLayout;
    public final TextView titleView;

    public ToolbarBinding2(ConstraintLayout rootView, ConstraintLayout rootLayout, TextView actionText, FrameLayout contentLayout,
                           TextView subtitleView, Toolbar toolbar, ImageView backButton, ConstraintLayout actionLayout,
                           TextView titleView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.actionText = actionText;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.actionLayout = actionLayout;
        this.titleView = titleView;
    }

    public static ToolbarBinding2 inflate(LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached.
        return inflate(inflater, null, false);
    }

    public static ToolbarBinding2 inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards when asked; parent must be
        // non-null in that case, because addView is called on it.
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarBinding2 bind(View rootView) {
        // Throws ClassCastException if the root is not a ConstraintLayout.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // id is updated before each lookup, so when a lookup fails it still holds the number of
        // the view that was missing.
        int id = 2131365173;
        TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, 2131365173);
        if (actionText != null) {
            id = 2131365239;
            FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131365239);
            if (contentLayout != null) {
                id = 2131365628;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, 2131365628);
                if (subtitleView != null) {
                    id = 2131365659;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, 2131365659);
                    if (toolbar != null) {
                        id = 2131365670;
                        ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, 2131365670);
                        if (backButton != null) {
                            id = 2131365686;
                            ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131365686);
                            if (actionLayout != null) {
                                id = 2131365695;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, 2131365695);
                                if (titleView != null) {
                                    // Reached only when all seven lookups found a view.
                                    return new ToolbarBinding2(rootLayout, rootLayout, actionText, contentLayout, subtitleView, toolbar,
                                            backButton, actionLayout, titleView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the number into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root passed to bind.
        return rootView;
    }
}
