package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the help_link layout: the link to the help web page.
 */
public final class HelpLinkBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout containerHelpLink;

    public final Button btnHelpLink;

    public HelpLinkBinding(LinearLayout rootView, LinearLayout containerHelpLink, Button btnHelpLink) {
        this.rootView = rootView;
        this.containerHelpLink = containerHelpLink;
        this.btnHelpLink = btnHelpLink;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HelpLinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HelpLinkBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.help_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static HelpLinkBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.containerHelpLink;
            LinearLayout containerHelpLink = ViewBindings.findChildViewById(rootView, id);
            if (containerHelpLink == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.btnHelpLink;
            Button btnHelpLink = ViewBindings.findChildViewById(rootView, id);
            if (btnHelpLink == null) {
                break missingId;
            }
            return new HelpLinkBinding((LinearLayout) rootView, containerHelpLink, btnHelpLink);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
