/*
 * Holds typed references to the children of the dialog_scroll_accept layout, so callers can reach
 * them without repeated lookups. inflate and inflateAttached build the view tree from that layout
 * and pass its root to bind. bind finds each required child by id and constructs the instance.
 * bind also works on a tree inflated elsewhere, provided its root is a ConstraintLayout. Fields
 * are set once in the constructor, and getRoot returns the root given to it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

public final class DialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button acceptButton;
    public final TextView linkText;
    public final View divider;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final NestedScrollView scrollView;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final TextView descriptionText;

    /**
     * Stores the arguments in order and does no null checks of its own. bind is the path that
     * guarantees every view is present.
     */
    public DialogBinding(ConstraintLayout constraintLayout, Button button, TextView textView, View view, LinearLayout linearLayout, LinearLayout linearLayout2, NestedScrollView nestedScrollView, ConstraintLayout constraintLayout2, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.acceptButton = button;
        this.linkText = textView;
        this.divider = view;
        this.topLayout = linearLayout;
        this.bottomLayout = linearLayout2;
        this.scrollView = nestedScrollView;
        this.contentLayout = constraintLayout2;
        this.titleText = textView2;
        this.descriptionText = textView3;
    }

    /**
     * Each lookup runs only after the previous one succeeded, and the recorded id is updated just
     * before it. As a result, the first missing view decides the error. Example: if the button and
     * link are found but custom_sheet_divider is absent, the nesting falls through and the message
     * names custom_sheet_divider. descriptionText is filled from the view with id
     * picker_title_text.
     */
    public static DialogBinding bind(View view) {
        // id of the view currently looked up, reported when it is missing
        int i = R.id.dialog_accept_button;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.dialog_accept_button);

        if (button != null) {
            i = R.id.dialog_accept_link;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.dialog_accept_link);

            if (textView != null) {
                i = R.id.custom_sheet_divider;
                View dividerView = ViewBindings.findChildViewById(view, R.id.custom_sheet_divider);

                if (dividerView != null) {
                    i = R.id.dialog_accept_top;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.dialog_accept_top);

                    if (linearLayout != null) {
                        i = R.id.dialog_accept_bottom;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.dialog_accept_bottom);

                        if (linearLayout2 != null) {
                            i = R.id.dialog_accept_scroll;
                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.dialog_accept_scroll);

                            if (nestedScrollView != null) {
                                i = R.id.custom_sheet_footer;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.custom_sheet_footer);

                                if (constraintLayout != null) {
                                    i = R.id.dialog_accept_title;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.dialog_accept_title);

                                    if (textView2 != null) {
                                        i = R.id.picker_title_text;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.picker_title_text);

                                        if (textView3 != null) {
                                            // Reached only when all nine lookups returned a view.
                                            // The root is cast to ConstraintLayout, and a root of
                                            // any other class throws ClassCastException here.
                                            return new DialogBinding((ConstraintLayout) view, button, textView, dividerView, linearLayout, linearLayout2, nestedScrollView, constraintLayout, textView2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogBinding inflate(LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    public static DialogBinding inflateAttached(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, and addView attaches instead. This way the
        // returned view is the inflated root and not the parent, which is what bind needs. A
        // non-null viewGroup still supplies layout params. viewGroup must not be null when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_scroll_accept, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
