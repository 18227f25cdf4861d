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
 * View binding for the saved_news_header layout: the title of the saved news, its back link and its close and restart buttons.
 */
public final class SavedNewsHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView closeButton;

    public final TextView titleText;

    public final TextView actionText;

    public final ImageView restartButton;

    public SavedNewsHeaderBinding(LinearLayout rootView, ImageView closeButton, TextView titleText, TextView actionText, ImageView restartButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.actionText = actionText;
        this.restartButton = restartButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SavedNewsHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SavedNewsHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.saved_news_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static SavedNewsHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.actionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.restartButton;
            ImageView restartButton = ViewBindings.findChildViewById(rootView, id);
            if (restartButton == null) {
                break missingId;
            }
            return new SavedNewsHeaderBinding((LinearLayout) rootView, closeButton, titleText, actionText, restartButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
