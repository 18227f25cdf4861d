/*
 * Binds the map layout's views for direct access. inflate always inflates without attaching, adds
 * the result to the parent itself if asked, then hands the root to bind. bind looks up the map
 * view and thumbnail icon by id, treats the root as both root and container, and throws if either
 * child is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import es.prinevio.recargaverde.R;

public final class MapBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final MapView mapView;

    public final ImageView imageView;

    public final ConstraintLayout container;

    public MapBinding(ConstraintLayout rootView, MapView mapView,
            ImageView imageView, ConstraintLayout container) {
        root = rootView;
        this.mapView = mapView;
        this.imageView = imageView;
        this.container = container;
    }

    public static MapBinding bind(final View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the first id that was not
        // found, and the exception message names that view.
        missingId: {
            id = R.id.map_view;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }
            id = R.id.thumbnail_icon;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // No lookup happens here: the root is cast, so root and container are the same object,
            // and a root that is not a ConstraintLayout throws ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;
            return new MapBinding((ConstraintLayout) rootView, mapView, imageView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MapBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MapBinding inflate(final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot false makes the call return the inflated view itself rather than the
        // parent, which bind needs. parent must be non-null when attachToParent is true, or
        // addView fails.
        final View root = inflater.inflate(R.layout.map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MapBinding.bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
