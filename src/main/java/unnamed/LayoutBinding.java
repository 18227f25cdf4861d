/*
 * Binds the quartile layout's views into typed fields. bind looks up each required child by ID in
 * a fixed order and wraps the two included sub-layouts in SnackbarBinding. If any view is missing,
 * it throws NullPointerException naming the first missing ID. inflate creates the layout, attaches
 * it to the parent if asked, and then binds it.
 */
package unnamed;

import es.prinevio.recargaverde.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutBinding implements ViewBinding {
    public final SnackbarBinding bottomQuartileLayout;

    public final ConstraintLayout clBottom;

    public final ConstraintLayout clMedian;

    public final SnackbarBinding secondLayout;

    /**
     * Holds the same inflated ConstraintLayout as root, because bind passes that layout for both.
     */
    public final ConstraintLayout rootView;

    public final ConstraintLayout root;

    public final View viewTopQuartile;

    public LayoutBinding(ConstraintLayout root, SnackbarBinding bottomQuartileLayout, ConstraintLayout clMedian, SnackbarBinding secondLayout, ConstraintLayout clBottom, ConstraintLayout rootView, View viewTopQuartile) {
        this.root = root;
        this.bottomQuartileLayout = bottomQuartileLayout;
        this.clMedian = clMedian;
        this.secondLayout = secondLayout;
        this.clBottom = clBottom;
        this.rootView = rootView;
        this.viewTopQuartile = viewTopQuartile;
    }

    /**
     * id always holds the ID currently being looked up, so a failure message names the first
     * missing view. The given view must itself be a ConstraintLayout for the root cast.
     */
    public static LayoutBinding bind(View view) {
        int id = R.id.bottom_quartile_layout;
        View bottomQuartileView = ViewBindings.findChildViewById(view, id);
        if(bottomQuartileView != null) {
            SnackbarBinding bottomQuartileBinding = SnackbarBinding.bind(bottomQuartileView);
            id = R.id.cl_median;
            ConstraintLayout medianLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
            if(medianLayout != null) {
                id = R.id.second_layout;
                View secondView = ViewBindings.findChildViewById(view, id);
                if(secondView != null) {
                    SnackbarBinding secondBinding = SnackbarBinding.bind(secondView);
                    id = R.id.cl_bottom;
                    ConstraintLayout bottomLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                    if(bottomLayout != null) {
                        // The root cast happens only after the four preceding children have been
                        // found.
                        ConstraintLayout rootLayout = (ConstraintLayout)view;
                        id = R.id.view_top_quartile;
                        View topQuartileView = ViewBindings.findChildViewById(view, id);
                        if(topQuartileView != null) {
                            return new LayoutBinding(rootLayout, bottomQuartileBinding, medianLayout, secondBinding, bottomLayout, rootLayout, topQuartileView);
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // resource name for the message.
        String s = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + s);
    }

    public static LayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added by hand, so the inflater returns the
        // layout's own root. parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.quartile_layout, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        return LayoutBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
