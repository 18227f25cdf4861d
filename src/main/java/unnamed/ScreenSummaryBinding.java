/*
 * Typed holder for the child views of the screen_summary layout. bind checks every required child
 * in a fixed order and fails on the first one that is missing. Both inflate methods create the
 * layout and delegate to bind, and getRoot returns the ConstraintLayout that bind received.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ScreenSummaryBinding implements ViewBinding {
    public final Button buttonRetry;
    public final ConstraintLayout contentLayout;
    public final ContentIconRowBinding includedLayout;
    public final ConstraintLayout rootView;
    public final RecyclerView scrollView;
    public final TextView subtitleText;
    public final LinearLayout summaryFooter;
    public final TextView titleText;

    public ScreenSummaryBinding(ConstraintLayout rootView, Button buttonRetry, ConstraintLayout contentLayout, ContentIconRowBinding includedLayout, RecyclerView scrollView, TextView titleText, TextView subtitleText, LinearLayout summaryFooter) {
        this.rootView = rootView;
        this.buttonRetry = buttonRetry;
        this.contentLayout = contentLayout;
        this.includedLayout = includedLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryFooter = summaryFooter;
    }

    public static ScreenSummaryBinding bind(View view) {
        // i holds the id being looked up and is reassigned before each lookup, so when a lookup
        // fails the exception can name that child.
        int i = R.id.buttonRetry;
        // Each lookup searches only the children of view, so all seven required views must sit
        // somewhere below the root.
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.buttonRetry);
        if (button != null) {
            i = R.id.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout);
            if (contentLayout != null) {
                i = R.id.includedLayout;
                View findChildViewById = ViewBindings.findChildViewById(view, R.id.includedLayout);
                if (findChildViewById != null) {
                    ContentIconRowBinding bind = ContentIconRowBinding.bind(findChildViewById);
                    i = R.id.scrollView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.scrollView);
                    if (recyclerView != null) {
                        i = R.id.titleText;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.titleText);
                        if (titleText != null) {
                            i = R.id.subtitleText;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.subtitleText);
                            if (subtitleText != null) {
                                i = R.id.summaryFooter;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.summaryFooter);
                                if (linearLayout != null) {
                                    // The view passed to bind must be a ConstraintLayout,
                                    // otherwise this cast throws ClassCastException.
                                    return new ScreenSummaryBinding((ConstraintLayout) view, button, contentLayout, bind, recyclerView, titleText, subtitleText, linearLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, a missing titleText gives
        // 'Missing required view with ID: ' followed by that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ScreenSummaryBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the result has no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ScreenSummaryBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so the parent's layout params apply without attaching,
        // then adds the view only when z is true. With z true, viewGroup must be non-null,
        // otherwise addView throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.screen_summary, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
