package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding for the activity_more_mobility_services layout: the mobility services list with its
 * loading shimmer and the area its snackbars show in.
 */
public final class ActivityMoreMobilityServicesBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final LinearLayout contentLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ShimmerFrameLayout shimmerLayout;

    public final RecyclerView recyclerView;

    public final LinearLayout viewSnackBar;

    public ActivityMoreMobilityServicesBinding(FrameLayout rootView, LinearLayout contentLayout, TextView titleText, TextView subtitleText, ShimmerFrameLayout shimmerLayout, RecyclerView recyclerView, LinearLayout viewSnackBar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.shimmerLayout = shimmerLayout;
        this.recyclerView = recyclerView;
        this.viewSnackBar = viewSnackBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMoreMobilityServicesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMoreMobilityServicesBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.activity_more_mobility_services, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static ActivityMoreMobilityServicesBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.viewSnackBar;
            LinearLayout viewSnackBar = ViewBindings.findChildViewById(rootView, id);
            if (viewSnackBar == null) {
                break missingId;
            }
            return new ActivityMoreMobilityServicesBinding((FrameLayout) rootView, contentLayout, titleText, subtitleText, shimmerLayout, recyclerView, viewSnackBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
