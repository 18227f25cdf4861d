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

import es.prinevio.recargaverde.R;

public final class AccessToAppToolbarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView backButton;
    public final TextView toolbarTitle;
    public final TextView linkText;

    public AccessToAppToolbarBinding(LinearLayout rootView, ImageView backButton, TextView toolbarTitle, TextView linkText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.toolbarTitle = toolbarTitle;
        this.linkText = linkText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AccessToAppToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccessToAppToolbarBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.access_to_app_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccessToAppToolbarBinding bind(View rootView) {
        int id;
        id = R.id.back_button;
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle != null) {
                id = R.id.link_text;
                TextView linkText = ViewBindings.findChildViewById(rootView, id);
                if (linkText != null) {
                    return new AccessToAppToolbarBinding((LinearLayout) rootView, backButton, toolbarTitle, linkText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
