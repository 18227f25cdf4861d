package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the activity_detailed_new layout: one news item of the community opened on its own.
 */
public final class ActivityDetailedNewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final CommunityHeaderBinding header;

    public final ProgressBar progressBar;

    public final RecyclerView newsList;

    public final LinearLayout viewSnackBar;

    public ActivityDetailedNewBinding(LinearLayout rootView, CommunityHeaderBinding header, ProgressBar progressBar, RecyclerView newsList, LinearLayout viewSnackBar) {
        this.rootView = rootView;
        this.header = header;
        this.progressBar = progressBar;
        this.newsList = newsList;
        this.viewSnackBar = viewSnackBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDetailedNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDetailedNewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.activity_detailed_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static ActivityDetailedNewBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            CommunityHeaderBinding header = CommunityHeaderBinding.bind(headerView);
            id = com.prinevio.azkarga.R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.newsList;
            RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
            if (newsList == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.viewSnackBar;
            LinearLayout viewSnackBar = ViewBindings.findChildViewById(rootView, id);
            if (viewSnackBar == null) {
                break missingId;
            }
            return new ActivityDetailedNewBinding((LinearLayout) rootView, header, progressBar, newsList, viewSnackBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
