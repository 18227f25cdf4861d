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
 * View binding for the help_tutorial layout: the link to the app's tutorial.
 */
public final class HelpTutorialBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout containerTutorial;

    public final TextView tvTutorialLink;

    public HelpTutorialBinding(LinearLayout rootView, LinearLayout containerTutorial, TextView tvTutorialLink) {
        this.rootView = rootView;
        this.containerTutorial = containerTutorial;
        this.tvTutorialLink = tvTutorialLink;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HelpTutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HelpTutorialBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.help_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static HelpTutorialBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.containerTutorial;
            LinearLayout containerTutorial = ViewBindings.findChildViewById(rootView, id);
            if (containerTutorial == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.tvTutorialLink;
            TextView tvTutorialLink = ViewBindings.findChildViewById(rootView, id);
            if (tvTutorialLink == null) {
                break missingId;
            }
            return new HelpTutorialBinding((LinearLayout) rootView, containerTutorial, tvTutorialLink);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
