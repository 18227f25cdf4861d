package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the community_badges layout: the user's last three badges on the community screen.
 */
public final class CommunityBadgesBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout badgesContainer;

    public final ImageView imageFirstBadge;

    public final TextView textFirstBadge;

    public final ImageView imageSecondBadge;

    public final TextView textSecondBadge;

    public final ImageView imageThirdBadge;

    public final TextView textThirdBadge;

    public CommunityBadgesBinding(LinearLayout rootView, LinearLayout badgesContainer, ImageView imageFirstBadge, TextView textFirstBadge, ImageView imageSecondBadge, TextView textSecondBadge, ImageView imageThirdBadge, TextView textThirdBadge) {
        this.rootView = rootView;
        this.badgesContainer = badgesContainer;
        this.imageFirstBadge = imageFirstBadge;
        this.textFirstBadge = textFirstBadge;
        this.imageSecondBadge = imageSecondBadge;
        this.textSecondBadge = textSecondBadge;
        this.imageThirdBadge = imageThirdBadge;
        this.textThirdBadge = textThirdBadge;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommunityBadgesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommunityBadgesBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.community_badges, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static CommunityBadgesBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.badgesContainer;
            LinearLayout badgesContainer = ViewBindings.findChildViewById(rootView, id);
            if (badgesContainer == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.imageFirstBadge;
            ImageView imageFirstBadge = ViewBindings.findChildViewById(rootView, id);
            if (imageFirstBadge == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.textFirstBadge;
            TextView textFirstBadge = ViewBindings.findChildViewById(rootView, id);
            if (textFirstBadge == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.imageSecondBadge;
            ImageView imageSecondBadge = ViewBindings.findChildViewById(rootView, id);
            if (imageSecondBadge == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.textSecondBadge;
            TextView textSecondBadge = ViewBindings.findChildViewById(rootView, id);
            if (textSecondBadge == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.imageThirdBadge;
            ImageView imageThirdBadge = ViewBindings.findChildViewById(rootView, id);
            if (imageThirdBadge == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.textThirdBadge;
            TextView textThirdBadge = ViewBindings.findChildViewById(rootView, id);
            if (textThirdBadge == null) {
                break missingId;
            }
            return new CommunityBadgesBinding((LinearLayout) rootView, badgesContainer, imageFirstBadge, textFirstBadge, imageSecondBadge, textSecondBadge, imageThirdBadge, textThirdBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
