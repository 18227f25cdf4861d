/*
 * View binding for a summary row. The ConstraintLayout root holds a content LinearLayout, title,
 * subtitle and value texts, and a divider view. bind finds each required child by ID in a fixed
 * order and throws on the first one that's missing. The root is stored twice, as rootView and
 * containerLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SummaryItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout contentLayout;
    public final ConstraintLayout containerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final View divider;

    public SummaryItemBinding(ConstraintLayout rootView, LinearLayout linearLayout, ConstraintLayout constraintLayout, TextView titleView, TextView subtitleView, TextView valueView, View dividerView) {
        this.rootView = rootView;
        this.contentLayout = linearLayout;
        this.containerLayout = constraintLayout;
        this.titleText = titleView;
        this.subtitleText = subtitleView;
        this.valueText = valueView;
        this.divider = dividerView;
    }

    public static SummaryItemBinding bind(View view) {
        // i always holds the ID being searched for, so the exception at the end names the first
        // view that wasn't found. For example, if contentLayout and titleText exist but
        // extra_text_2 doesn't, the message names extra_text_2.
        int i = R.id.contentLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contentLayout);
        if (linearLayout != null) {
            // The cast happens only after contentLayout is found, and a root that isn't a
            // ConstraintLayout throws ClassCastException instead of the NullPointerException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.titleText;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.titleText);
            if (titleView != null) {
                i = R.id.extra_text_2;
                // The subtitle field is filled from the view with ID extra_text_2, and the divider
                // comes from ID view, so renaming these IDs in the layout breaks the lookup.
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, R.id.extra_text_2);
                if (subtitleView != null) {
                    i = R.id.valueText;
                    TextView valueView = (TextView) ViewBindings.findChildViewById(view, R.id.valueText);
                    if (valueView != null) {
                        i = R.id.view;
                        View dividerView = ViewBindings.findChildViewById(view, R.id.view);
                        if (dividerView != null) {
                            // The same root object is passed for both rootView and
                            // containerLayout.
                            return new SummaryItemBinding(constraintLayout, linearLayout, constraintLayout, titleView, subtitleView, valueView, dividerView);
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
