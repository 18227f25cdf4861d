package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the community_promo layout: the promotion block of the community screen.
 */
public final class CommunityPromoBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView textTitle;

    public final TextView textHighlight;

    public final TextView textDescription;

    public final TextView textScrollTop;

    public CommunityPromoBinding(LinearLayout rootView, TextView textTitle, TextView textHighlight, TextView textDescription, TextView textScrollTop) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.textHighlight = textHighlight;
        this.textDescription = textDescription;
        this.textScrollTop = textScrollTop;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommunityPromoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommunityPromoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.community_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static CommunityPromoBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.textHighlight;
            TextView textHighlight = ViewBindings.findChildViewById(rootView, id);
            if (textHighlight == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.textDescription;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.textScrollTop;
            TextView textScrollTop = ViewBindings.findChildViewById(rootView, id);
            if (textScrollTop == null) {
                break missingId;
            }
            return new CommunityPromoBinding((LinearLayout) rootView, textTitle, textHighlight, textDescription, textScrollTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
