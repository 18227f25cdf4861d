/*
 * Inflates a bottom sheet layout and collects twelve typed view references. Both inflate overloads
 * go through bind, which looks up eleven children by id in a fixed order and casts the given root
 * to ConstraintLayout. The first missing child ends the search with a NullPointerException naming
 * that child's resource. getRoot returns the root given to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsBottomSheetBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final TextView captionView;
    public final ConstraintLayout innerLayout;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final TextView unitView;

    /**
     * Argument order differs from field order: the icon and text views come before the four
     * dividers, followed by the caption and the inner layout.
     */
    public NewsBottomSheetBinding(ConstraintLayout rootLayout, ImageView iconView, TextView titleView,
                             TextView subtitleView, TextView valueView, TextView unitView,
                             View divider1, View divider2, View divider3, View divider4,
                             TextView captionView, ConstraintLayout innerLayout) {
        this.rootLayout = rootLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.captionView = captionView;
        this.innerLayout = innerLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.unitView = unitView;
    }

    public static NewsBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attaching, so the returned root has no parent.
        return inflate(layoutInflater, null, false);
    }

    public static NewsBottomSheetBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToRoot false so bind receives the layout's own root; a
        // non-null viewGroup still supplies layout parameters, and attaching is done below by
        // addView.
        View root = layoutInflater.inflate(2131558727, viewGroup, false);
        if (attachToParent) {
            // A true attachToParent with a null viewGroup throws NullPointerException here.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if the previous one succeeded, so once one view is missing the later
     * views are never searched.
     */
    public static NewsBottomSheetBinding bind(View view) {
        // i always holds the id being looked up, so after a failed lookup it names the missing
        // view.
        int i = 2131363564;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131363564);
        if (iconView != null) {
            i = 2131364134;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131364134);
            if (titleView != null) {
                i = 2131364135;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, 2131364135);
                if (subtitleView != null) {
                    i = 2131364137;
                    TextView valueView = (TextView) ViewBindings.findChildViewById(view, 2131364137);
                    if (valueView != null) {
                        i = 2131364138;
                        TextView unitView = (TextView) ViewBindings.findChildViewById(view, 2131364138);
                        if (unitView != null) {
                            i = 2131364481;
                            View divider1 = ViewBindings.findChildViewById(view, 2131364481);
                            if (divider1 != null) {
                                i = 2131364482;
                                View divider2 = ViewBindings.findChildViewById(view, 2131364482);
                                if (divider2 != null) {
                                    i = 2131364484;
                                    View divider3 = ViewBindings.findChildViewById(view, 2131364484);
                                    if (divider3 != null) {
                                        i = 2131364485;
                                        View divider4 = ViewBindings.findChildViewById(view, 2131364485);
                                        if (divider4 != null) {
                                            i = 2131365188;
                                            TextView captionView = (TextView) ViewBindings.findChildViewById(view, 2131365188);
                                            if (captionView != null) {
                                                i = 2131365708;
                                                ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131365708);
                                                if (innerLayout != null) {
                                                    // Reached only when all eleven lookups succeed; the
                                                    // cast throws ClassCastException if the root is not
                                                    // a ConstraintLayout.
                                                    return new NewsBottomSheetBinding((ConstraintLayout) view, iconView,
                                                            titleView, subtitleView, valueView, unitView, divider1,
                                                            divider2, divider3, divider4, captionView, innerLayout);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the icon and title views are found but the subtitle is not, i is still
        // 2131364135 and its resource name goes into the message.
        String valueOf = view.getResources().getResourceName(i);
        // Thrown instead of returning a partly filled binding, so every field of a returned
        // binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
    }

    @Override
    public ConstraintLayout getRoot() {
        // The same object that bind was given as view.
        return rootLayout;
    }
}
