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
 * View binding for the help_questions_header layout: the category title and the link back.
 */
public final class HelpQuestionsHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView closeButton;

    public final TextView linkView;

    public final TextView titleView;

    public HelpQuestionsHeaderBinding(LinearLayout rootView, ImageView closeButton, TextView linkView, TextView titleView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.linkView = linkView;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HelpQuestionsHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HelpQuestionsHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.help_questions_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static HelpQuestionsHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.linkView;
            TextView linkView = ViewBindings.findChildViewById(rootView, id);
            if (linkView == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            return new HelpQuestionsHeaderBinding((LinearLayout) rootView, closeButton, linkView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
