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
 * View binding for the community_header layout: logo, title and the back link of the community screens.
 */
public final class CommunityHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView headerLogo;

    public final TextView headerTitle;

    public final LinearLayout backButton;

    public final TextView backText;

    public CommunityHeaderBinding(LinearLayout rootView, ImageView headerLogo, TextView headerTitle, LinearLayout backButton, TextView backText) {
        this.rootView = rootView;
        this.headerLogo = headerLogo;
        this.headerTitle = headerTitle;
        this.backButton = backButton;
        this.backText = backText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommunityHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommunityHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.community_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static CommunityHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.headerLogo;
            ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
            if (headerLogo == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.headerTitle;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.backButton;
            LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.backText;
            TextView backText = ViewBindings.findChildViewById(rootView, id);
            if (backText == null) {
                break missingId;
            }
            return new CommunityHeaderBinding((LinearLayout) rootView, headerLogo, headerTitle, backButton, backText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
