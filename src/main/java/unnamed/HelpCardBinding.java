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
 * View binding for the help_card layout: a help entry (FAQ or contact) with an icon, a title and an arrow.
 */
public final class HelpCardBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout container;

    public final ImageView imgIcon;

    public final TextView tvTitle;

    public final ImageView imgArrow;

    public HelpCardBinding(LinearLayout rootView, LinearLayout container, ImageView imgIcon, TextView tvTitle, ImageView imgArrow) {
        this.rootView = rootView;
        this.container = container;
        this.imgIcon = imgIcon;
        this.tvTitle = tvTitle;
        this.imgArrow = imgArrow;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HelpCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HelpCardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.help_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static HelpCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.imgArrow;
            ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }
            return new HelpCardBinding((LinearLayout) rootView, container, imgIcon, tvTitle, imgArrow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
