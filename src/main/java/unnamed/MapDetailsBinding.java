/*
 * View binding for the map details layout. inflate always inflates without attaching, adds the
 * root to the parent only when asked, then calls bind. bind looks up eight views by id in a fixed
 * order and wraps the header view in its own HeaderBinding. If any lookup fails, it throws a
 * NullPointerException that names the first missing id.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import co.ralbevio.mobile.push.sdk.plugin.rich.R;

import com.google.android.gms.maps.MapView;

public final class MapDetailsBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout toolbarLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView backgroundImage;
    public final FrameLayout fragmentContainer;
    /**
     * Nested binding for the included header layout, not a view. The header's own children are
     * bound by HeaderBinding.bind.
     */
    public final HeaderBinding headerBinding;
    public final MapView mapView;
    public final ConstraintLayout detailsLayout;
    public final LinearLayout footerLayout;

    /**
     * Arguments are stored by position, and the field names differ from the parameter names. For
     * example, itemLayoutEmptyMessage1 becomes coordinatorLayout and itemBackground1 becomes
     * footerLayout, so bind must pass them in this order.
     */
    public MapDetailsBinding(ConstraintLayout itemActivityLayout1, ConstraintLayout itemToolbarLayout1, CoordinatorLayout itemLayoutEmptyMessage1, ImageView itemImage1, FrameLayout itemFrameLayout1, HeaderBinding LayoutEmptyMessageBinding1, MapView itemMapView1, ConstraintLayout itemLayoutSingleValueEdit1, LinearLayout itemBackground1) {
        this.root = itemActivityLayout1;

        this.toolbarLayout = itemToolbarLayout1;
        this.coordinatorLayout = itemLayoutEmptyMessage1;
        this.backgroundImage = itemImage1;
        this.fragmentContainer = itemFrameLayout1;
        this.headerBinding = LayoutEmptyMessageBinding1;
        this.mapView = itemMapView1;
        this.detailsLayout = itemLayoutSingleValueEdit1;
        this.footerLayout = itemBackground1;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static MapDetailsBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    public static MapDetailsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A non-null parent only supplies layout parameters,
        // and attaching is done separately below.
        View root = inflater.inflate(R.layout.map_details, parent, false);

        if (attachToParent) {
            // attachToParent set to true with a null parent fails here, so a parent is required
            // whenever attaching is requested.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, because it is cast when the binding is built. Lookups
     * run in the order below, and the first failure stops the search.
     */
    public static MapDetailsBinding bind(View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id;
        // A break skips the return and falls through to the error path, with id naming the failed
        // lookup.
        missingId:
        {
            id = R.id.map_details_toolbar;
            ConstraintLayout itemToolbarLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (itemToolbarLayout1 == null) {
                break missingId;
            }

            id = R.id.map_details_empty_message;
            CoordinatorLayout itemLayoutEmptyMessage1 = ViewBindings.findChildViewById(rootView, id);
            if (itemLayoutEmptyMessage1 == null) {
                break missingId;
            }

            id = R.id.map_details_image;
            ImageView itemImage1 = ViewBindings.findChildViewById(rootView, id);
            if (itemImage1 == null) {
                break missingId;
            }

            id = R.id.map_details_frame;
            FrameLayout itemFrameLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (itemFrameLayout1 == null) {
                break missingId;
            }

            id = R.id.header;
            // Found as a plain View, because it is the root of an included layout. It is wrapped
            // by HeaderBinding.bind only after the null check.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            HeaderBinding LayoutEmptyMessageBinding1 = HeaderBinding.bind(header);

            id = R.id.map_details_map;
            MapView itemMapView1 = ViewBindings.findChildViewById(rootView, id);
            if (itemMapView1 == null) {
                break missingId;
            }

            id = R.id.map_details_single_value_edit;
            ConstraintLayout itemLayoutSingleValueEdit1 = ViewBindings.findChildViewById(rootView, id);
            if (itemLayoutSingleValueEdit1 == null) {
                break missingId;
            }

            // The view with id viewSnack ends up in footerLayout.
            id = R.id.viewSnack;
            LinearLayout itemBackground1 = ViewBindings.findChildViewById(rootView, id);
            if (itemBackground1 == null) {
                break missingId;
            }

            // All eight lookups succeeded. The root cast throws ClassCastException if the layout
            // root is not a ConstraintLayout.
            return new MapDetailsBinding((ConstraintLayout) rootView, itemToolbarLayout1, itemLayoutEmptyMessage1, itemImage1, itemFrameLayout1, LayoutEmptyMessageBinding1, itemMapView1, itemLayoutSingleValueEdit1, itemBackground1);
        }
        // Converts the failed numeric id into its resource name, so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
