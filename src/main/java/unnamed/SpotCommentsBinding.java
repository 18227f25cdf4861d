package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the tab_spot_comments layout: the comments tab of the spot detail (TabCommentFragment): count, add link, loading, empty state and the list.
 */
public final class SpotCommentsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView subtitleText;
    public final TextView titleText;
    public final LinearLayout layoutBottom;
    public final LinearLayout layoutLeft;
    public final LinearLayout contentLayout;
    public final NestedScrollView scrollContainer;
    public final RecyclerView recyclerList;

    public SpotCommentsBinding(LinearLayout rootView, TextView subtitleText, TextView titleText, LinearLayout layoutBottom, LinearLayout layoutLeft, LinearLayout contentLayout, NestedScrollView scrollContainer, RecyclerView recyclerList) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.layoutBottom = layoutBottom;
        this.layoutLeft = layoutLeft;
        this.contentLayout = contentLayout;
        this.scrollContainer = scrollContainer;
        this.recyclerList = recyclerList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SpotCommentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SpotCommentsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.tab_spot_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static SpotCommentsBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.layoutBottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.layoutLeft;
            LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeft == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.scrollContainer;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.recyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }
            return new SpotCommentsBinding((LinearLayout) rootView, subtitleText, titleText, layoutBottom, layoutLeft, contentLayout, scrollContainer, recyclerList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
